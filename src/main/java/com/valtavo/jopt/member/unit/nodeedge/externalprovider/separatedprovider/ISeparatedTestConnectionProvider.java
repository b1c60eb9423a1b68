package com.valtavo.jopt.member.unit.nodeedge.externalprovider.separatedprovider;

import com.valtavo.jopt.member.unit.nodeedge.externalprovider.IExternalConnectionProvider;

/**
 * Marker interface for separated test connection providers.
 * 
 */
public interface ISeparatedTestConnectionProvider extends IExternalConnectionProvider {
		
}
