/*
 * Jackson module that swaps the deserializer for a fixed set of configuration types for one that
 * rewrites the JSON tree before binding it. For PillarType, the type name is chosen by whether
 * isExtendableEnd is present. For the other listed types, a legacy "_" property is renamed to
 * "typeName". The rewritten tree is then bound to the target class through
 * ConfigSerialization.objectMapper().
 */
package com.valtavo.jopt.config.convert.transformation.backwardscompatibility;

import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.config.types.ConstraintType;
import com.valtavo.jopt.config.types.ElementConnectionType;
import com.valtavo.jopt.config.types.NodeRelationType;
import com.valtavo.jopt.config.types.NodeType;
import com.valtavo.jopt.config.types.PillarType;
import com.valtavo.jopt.config.types.QualificationType;
import com.valtavo.jopt.config.types.ResourceType;
import com.valtavo.jopt.config.types.ZoneCodeType;
import com.valtavo.jopt.member.unit.nodeedge.time.DateDef;
import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;

import java.util.Map;

import tools.jackson.core.JsonParser;
import tools.jackson.databind.BeanDescription;
import tools.jackson.databind.DeserializationConfig;
import tools.jackson.databind.DeserializationContext;
import tools.jackson.databind.JavaType;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.ValueDeserializer;
import tools.jackson.databind.deser.ValueDeserializerModifier;
import tools.jackson.databind.deser.std.StdDeserializer;
import tools.jackson.databind.module.SimpleModule;
import tools.jackson.databind.node.ObjectNode;

/**
 * asModule makes one instance per matched type, and targetClass holds that type; T is the type the
 * rewritten tree is bound to.
 */
public class GenericBackwardsCompatibilityDeserializer<T> extends StdDeserializer<T> {
	
	// Objects carrying the old type property are rewritten to use the new type property and
	// are then read again. If there are nested objects where the type property is in, then the
	// transformation will happen more than once.
	private static final String OLD_TYPE_IDENT = "_";
	/**
	 * Every rewrite writes its type name under this key before the tree is bound again.
	 */
	private static final String NEW_TYPE_IDENT = "typeName";
	/**
	 * Only PillarType has an entry here, so only PillarType takes the decision path in
	 * deserialize; the lookup uses the simple class name.
	 */
	private static final Map<String, String> CLASS_TO_DECISION_VARIABLE = 
			Map.of(PillarType.class.getSimpleName(), "isExtendableEnd");
	/**
	 * Index 0 is the type name used when the field is present and index 1 when it is absent; for
	 * example, a PillarType object with isExtendableEnd becomes EventPillarNode and one without it
	 * becomes GeoPillarNode.
	 */
	private static final Map<String, String[]> DECISION_VALUES = Map.of(
			"isExtendableEnd", // decision variable ,
			new String[] {"EventPillarNode", "GeoPillarNode"} // if decision variable is present , if it is absent
	);

	private static final long serialVersionUID = 4585470442455959361L;
	private final ValueDeserializer<?> defaultDeserializer;
	private final Class<? extends T> targetClass;
	
	/**
	 * Passes a null JavaType, so the handled type given to StdDeserializer is Object.class.
	 */
	public GenericBackwardsCompatibilityDeserializer(Class<? extends T> target, ValueDeserializer<?> defaultDeserializer) {
		this(null, target, defaultDeserializer);
    }

	/**
	 * The handled type comes from the raw class of fake when it is given, otherwise Object.class;
	 * targetClass alone decides which rule deserialize applies and what it binds to.
	 */
	protected GenericBackwardsCompatibilityDeserializer(JavaType fake, Class<? extends T> target, ValueDeserializer<?> defaultDeserializer) {
		super(fake != null ? fake.getRawClass() : Object.class);
		
		this.defaultDeserializer = defaultDeserializer;
		this.targetClass = target;
	}

	@Override
	public void resolve(DeserializationContext ctxt) {
		// nothing to resolve
	}

	@Override
	public T deserialize(JsonParser jp, DeserializationContext ctxt) {
		// The whole value is read as a tree so its properties can be changed before binding; the
		// cast means a non-object JSON value ends in a ClassCastException.
		JsonNode node = ctxt.readTree(jp);
		ObjectNode objectNode = (ObjectNode)node;
		
		final String decisionVariable = CLASS_TO_DECISION_VARIABLE.get(targetClass.getSimpleName());
		if (decisionVariable != null) {
			String[] decisionValues = DECISION_VALUES.get(decisionVariable);
			if (decisionValues != null && decisionValues.length >= 2) {
				// This tests presence only: a field written as JSON null still yields a node here,
				// so it counts as present.
				if (objectNode.get(decisionVariable) != null) {
					// put replaces any type name the object already had under NEW_TYPE_IDENT.
					objectNode.put(NEW_TYPE_IDENT, decisionValues[0]);
				} else {
					objectNode.put(NEW_TYPE_IDENT, decisionValues[1]);
				}			
			} else {
				// Reached only if a decision variable lacks two mapping values in DECISION_VALUES.
				throw new IllegalArgumentException("No mapping values found for decision variable: " + decisionVariable);
			}
			// The modified tree is bound to targetClass with the shared mapper rather than handed
			// to the wrapped deserializer.
			return ConfigSerialization.objectMapper().treeToValue(node, targetClass);
		} else {
			// Types without a decision variable change only when they carry the legacy property;
			// for example, {"_":"X","id":1} becomes {"id":1,"typeName":"X"}.
			JsonNode oldTypeNode = objectNode.get(OLD_TYPE_IDENT);
			if (oldTypeNode != null) {
				// The legacy key is removed so the rebound object carries only the new type key.
				objectNode.remove(OLD_TYPE_IDENT);
				objectNode.put(NEW_TYPE_IDENT, oldTypeNode.asString());
				
				return ConfigSerialization.objectMapper().treeToValue(node, targetClass);
			}
		}	
		
		// Reached when a type without a decision variable has no legacy property, so the caller
		// gets null instead of a bound object.
		return null;
	}
	
	
	public static SimpleModule asModule() {
		SimpleModule module = new SimpleModule();
        // Each check compares the exact bean class, so subclasses or implementations of the listed
        // interfaces are not matched.
        module.setDeserializerModifier(new ValueDeserializerModifier() {
		    @Override
            public ValueDeserializer<?> modifyDeserializer(DeserializationConfig config,
                    BeanDescription.Supplier beanDesc, ValueDeserializer<?> deserializer) {
		        
		    	if (beanDesc.getBeanClass() == NodeType.class)
		    		return new GenericBackwardsCompatibilityDeserializer<>(NodeType.class, deserializer);
		    	
		    	if (beanDesc.getBeanClass() == ResourceType.class)
		    		return new GenericBackwardsCompatibilityDeserializer<>(ResourceType.class, deserializer);
		    	
		    	if (beanDesc.getBeanClass() == ElementConnectionType.class)
		    		return new GenericBackwardsCompatibilityDeserializer<>(ElementConnectionType.class, deserializer);
		    	
		    	if (beanDesc.getBeanClass() == QualificationType.class)
		    		return new GenericBackwardsCompatibilityDeserializer<>(QualificationType.class, deserializer);
	
		    	if (beanDesc.getBeanClass() == ConstraintType.class)
		    		return new GenericBackwardsCompatibilityDeserializer<>(ConstraintType.class, deserializer);
		    	
		    	if (beanDesc.getBeanClass() == NodeRelationType.class)
		    		return new GenericBackwardsCompatibilityDeserializer<>(NodeRelationType.class, deserializer);
		    	
		    	if (beanDesc.getBeanClass() == ZoneCodeType.class)
		    		return new GenericBackwardsCompatibilityDeserializer<>(ZoneCodeType.class, deserializer);
		    	
		    	if (beanDesc.getBeanClass() == ILoad.class)
		    		return new GenericBackwardsCompatibilityDeserializer<>(ILoad.class, deserializer);
		    	
		    	if (beanDesc.getBeanClass() == IResourceDepot.class)
		    		return new GenericBackwardsCompatibilityDeserializer<>(IResourceDepot.class, deserializer);
		    	
		    	if (beanDesc.getBeanClass() == INodeDepot.class)
		    		return new GenericBackwardsCompatibilityDeserializer<>(INodeDepot.class, deserializer);
		    	
		    	if (beanDesc.getBeanClass() == ILoadCapacity.class)
		    		return new GenericBackwardsCompatibilityDeserializer<>(ILoadCapacity.class, deserializer);
		    	
		    	if (beanDesc.getBeanClass() == DateDef.class)
		    		return new GenericBackwardsCompatibilityDeserializer<>(DateDef.class, deserializer);
		    	
		    	// PillarType is the only listed class with a decision-variable entry, so it goes
		    	// through the presence check rather than the legacy-property rename.
		    	if (beanDesc.getBeanClass() == PillarType.class)
		    		return new GenericBackwardsCompatibilityDeserializer<>(PillarType.class, deserializer);
		    	
			    // Any class not listed keeps the deserializer Jackson built for it.
			    return deserializer;
            }
        });
        
		return module;
	}

}
