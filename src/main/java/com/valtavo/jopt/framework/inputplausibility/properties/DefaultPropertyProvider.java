/*
 * Keeps a registry of named, typed settings with defaults, alias keys, allowed values and ranges,
 * and validates user-supplied java.util.Properties against it. The constructor fills itemsByName
 * and propertyItems through registerDefaultProperties and registerEntityValidationProperty, seeds
 * every item's validated value, and hands the map to PropertyProviderHelper. invokeUserProperties
 * sends each user entry through validateProperty, which picks the registered item with the
 * smallest edit distance and checks the value on a copy of it. loadUserProperties then runs range
 * and relation checks on all user copies and stores them over the defaults in itemsByName. It
 * streams warnings through the current IWarningStreamer and passes the updated map to the helper
 * again.
 */
package com.valtavo.jopt.framework.inputplausibility.properties;

import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.framework.codedefinition.WarningEvent;
import com.valtavo.jopt.framework.inputplausibility.properties.validation.PropertyItem;
import com.valtavo.jopt.framework.inputplausibility.properties.validation.RelatedPropertyRelation;
import com.valtavo.jopt.framework.stream.info.ErrorStreamer;
import com.valtavo.jopt.framework.stream.info.IErrorStreamer;
import com.valtavo.jopt.framework.stream.info.IStatusStreamer;
import com.valtavo.jopt.framework.stream.info.IWarningStreamer;
import com.valtavo.jopt.framework.stream.info.StatusStreamer;
import com.valtavo.jopt.framework.stream.info.WarningStreamer;
import com.valtavo.jopt.framework.stream.info.autofilter.AutoFilterStreamer;
import com.valtavo.jopt.framework.stream.info.autofilter.IAutoFilterStreamer;
import com.valtavo.jopt.member.unit.unassign.UnassignNodeCollector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * State lives in three collections. propertyItems keeps the registered default objects in
 * registration order. itemsByName maps each validated name to the item currently in force: the
 * user copy after a load, the default otherwise. userItemsByName holds only items built from user
 * properties. A user load changes the map but never the list, so after a load getPropertyItems can
 * return an object that is no longer the one getPropertyItem returns for the same name.
 */
public class DefaultPropertyProvider implements IPropertyProvider {
	/**
	 * Used only when copying the best-matching item throws CloneNotSupportedException inside
	 * validateProperty.
	 */
	private static final Logger logger = LogManager.getLogger(DefaultPropertyProvider.class);

	/**
	 * Begins with a newline so an appended description starts on its own line; each warning
	 * builder appends it only when the item reports hasPropDescription().
	 */
	private static final String descriptionPrefix = "\nDescription: ";

	/**
	 * Largest edit distance that validateProperty still accepts. With a best distance of 5 a copy
	 * of that item is returned; with 6 the method returns null and loadUserProperties reports the
	 * name as unknown. An exact match short-circuits to distance 0, so it always passes.
	 */
	public final static int maxEditDistance = 5;

	/**
	 * Receives itemsByName once at the end of the constructor and again at the end of every
	 * loadUserProperties run; getPropertyProviderHelper hands out this same instance.
	 */
	PropertyProviderHelper helper;

	/**
	 * Registered items in registration order, with the defaults first and the entity-validation
	 * item last. User copies are never appended here.
	 */
	List<PropertyItem> propertyItems;

	/**
	 * Validated property name to the item in force. It is filled with defaults at construction,
	 * and checkProperty overwrites an entry with the user's copy. Aliases are not keys here, so
	 * only the validated name finds an entry.
	 */
	private Map<String, PropertyItem> itemsByName;

	/**
	 * Only items produced from user properties, keyed by validated name. Two user keys that
	 * resolve to the same validated name collapse into one entry, and the one enumerated later
	 * wins.
	 */
	private Map<String, PropertyItem> userItemsByName;

	/**
	 * Stored and returned as given; it stays null until setInvalidNodeBucket is called.
	 */
	private UnassignNodeCollector invalidNodeBucket;

	boolean loading;

	/**
	 * When false, checkProperty still stores the user copy but emits none of its warnings.
	 * Unknown-name errors from reportUnknownProperty are sent either way. The constructor sets it
	 * to true.
	 */
	private boolean checkingEnabled;

	/**
	 * Each streamer field starts with a default instance and can be swapped by its setter.
	 * emitWarning reads warningStreamer at call time, so a replacement affects only warnings
	 * emitted afterwards, and a null streamer would make the next warning throw
	 * NullPointerException.
	 */
	private IErrorStreamer errorStreamer;

	private IStatusStreamer statusStreamer;

	private IWarningStreamer warningStreamer;

	private IAutoFilterStreamer autoFilterStreamer;

	/**
	 * The type texts and the two boolean texts are fields so that every registration passes
	 * identical spellings to addExpectedValueDataType and addAllowedValues. They must be assigned
	 * before registerDefaultProperties runs.
	 */
	private String doubleType;

	private String booleanType;

	private String intType;

	private String stringType;

	/**
	 * falseValue and trueValue serve both as defaults of boolean items and as their allowed
	 * values, so the two uses always agree on the uppercase spelling.
	 */
	private String falseValue;

	private String trueValue;

	public DefaultPropertyProvider() {

		// Collections, streamers and type texts are all assigned before registration.
		// registerDefaultProperties reads this.booleanType and the other texts and writes into
		// both collections, so moving the registration calls above these assignments would pass
		// nulls into every item or hit a null collection.
		helper = new PropertyProviderHelper();

		this.propertyItems = new ArrayList<>();
		this.itemsByName = new HashMap<>();
		this.userItemsByName = new HashMap<>();

		this.loading = false;

		this.checkingEnabled = true;

		this.errorStreamer = new ErrorStreamer();
		this.statusStreamer = new StatusStreamer();
		this.warningStreamer = new WarningStreamer();
		this.autoFilterStreamer = new AutoFilterStreamer();

		this.doubleType = "double";
		this.booleanType = "boolean";
		this.intType = "int";
		this.stringType = "String";

		this.falseValue = "FALSE";
		this.trueValue = "TRUE";

		// Defaults are registered before the entity-validation item, so that item always ends up
		// last in propertyItems.
		this.registerDefaultProperties();

		this.registerEntityValidationProperty();

		// Seeds each item's validated value from its actual value as registration left it. This
		// way getValidatedPropertiesAsProps and the helper have a validated value for every item
		// even if no user properties are ever loaded.
		for (Map.Entry<String, PropertyItem> e : itemsByName.entrySet()) {
			PropertyItem i = e.getValue();
			i.setValidatedPropertyValue(i.getActualValue());
		}

		// Runs after seeding, so the helper receives items whose validated values are already set.
		this.helper.invokePropertyItems(this.itemsByName);
	}

	@Override
	public PropertyProviderHelper getPropertyProviderHelper() {
		return this.helper;
	}

	@Override
	public void setErrorStreamer(IErrorStreamer errorStreamer) {
		this.errorStreamer = errorStreamer;
	}

	@Override
	public void setAutoFilterStreamer(IAutoFilterStreamer autoFilterStreamer) {
		this.autoFilterStreamer = autoFilterStreamer;
	}

	@Override
	public IErrorStreamer getErrorStreamer() {
		return this.errorStreamer;
	}

	@Override
	public void setStatusStreamer(IStatusStreamer infoStremaer) {
		this.statusStreamer = infoStremaer;
	}

	@Override
	public IStatusStreamer getStatusStreamer() {
		return this.statusStreamer;
	}

	@Override
	public void setWarningStreamer(IWarningStreamer infoStremaer) {
		this.warningStreamer = infoStremaer;
	}

	@Override
	public IWarningStreamer getWarningStreamer() {
		return this.warningStreamer;
	}

	@Override
	public IAutoFilterStreamer getAutoFilterStreamer() {
		return this.autoFilterStreamer;
	}

	@Override
	public void invokeUserProperties(Properties props) {
		// A null argument is ignored entirely: no warnings are emitted, the helper is not
		// re-invoked, and the current map stays in force.
		if (props == null) {
			return;
		}
		loadUserProperties(props);
	}

	@Override
	public PropertyItem getPropertyItem(String propName) {
		// Looks up by validated name only. After a load this returns the user's copy. It returns
		// null for names that were never registered and for aliases that differ from the validated
		// name.
		return this.itemsByName.get(propName);
	}

	@Override
	public List<PropertyItem> getPropertyItems() {
		// Returns the internal list itself, not a copy, so changes made by a caller affect this
		// provider; it holds the registered objects, not the user copies.
		return this.propertyItems;
	}

	@Override
	public Properties getValidatedPropertiesAsProps() {
		// Unlike getValidatedProperties, this includes category 10 items and yields one entry per
		// map entry, keyed by validated name. Because Properties rejects null values, an item
		// whose validated value is null would make setProperty throw NullPointerException.
		Properties props = new Properties();
		for (Map.Entry<String, PropertyItem> e : itemsByName.entrySet()) {
			PropertyItem i = e.getValue();
			props.setProperty(i.getValidatedPropName(), i.getValidatedPropertyValue());
		}
		return props;
	}

	/**
	 * Returns all properties incl. defaults and given properties but NOT
	 * deprecated properties (category 10).
	 */
	@Override
	public List<PropertyItem> getValidatedProperties() {
		// Builds a new list on each call from the items in force, drops category 10, and sorts by
		// getValidatedPropertyName. The result is therefore in name order regardless of
		// registration order, and the caller can change it freely.
		List<PropertyItem> validItemList = this.itemsByName.values().stream()
				.filter(i -> i.getCategoryIdent() != 10)
				.sorted(Comparator.comparing(PropertyItem::getValidatedPropertyName)).collect(Collectors.toList());
		return validItemList;
	}

	@Override
	public List<PropertyItem> getValidatedUserProperties() {
		// Same filtering and ordering, restricted to items built from user properties. It is empty
		// before any load, and also when every loaded property was in category 10.
		List<PropertyItem> validItemList = this.userItemsByName.values().stream()
				.filter(i -> i.getCategoryIdent() != 10)
				.sorted(Comparator.comparing(PropertyItem::getValidatedPropertyName)).collect(Collectors.toList());
		return validItemList;
	}

	/**
	 * Stores a validated user property and reports warnings for it.
	 * 
	 * @param curPropertyCheckObject
	 */
	private void checkProperty(PropertyItem curPropertyCheckObject) {

		// Properties as given by the user.
		curPropertyCheckObject.setActualValue(curPropertyCheckObject.getValidatedPropertyValue());

		// The property value that will be applied to JOpt.
		itemsByName.put(curPropertyCheckObject.getValidatedPropName(), curPropertyCheckObject);

		// No warnings are desired.
		if (this.checkingEnabled == false) {
			// By this point the actual value has been overwritten with the validated one and the
			// copy has replaced the default in itemsByName. Disabling checks therefore suppresses
			// only warnings, not the change of value.
			return;
		}

		// Nothing to be done, property is deprecated
		if (checkDeprecated(curPropertyCheckObject) == true) {
			// A deprecated item yields exactly one warning and skips the name, type, range and
			// relation checks, even when its name was misspelled or its value is out of range.
			return;
		}

		// check 1: name check
		checkPropertyName(curPropertyCheckObject);

		// check 2: type check
		checkValueType(curPropertyCheckObject);

		// check 3: range check
		checkRange(curPropertyCheckObject);

		// check 4: relation check
		checkRelations(curPropertyCheckObject);

	}

	/**
	 * Checks if a property name is not misspelled.
	 * 
	 * @param curPropertyCheckObject
	 */
	private void checkPropertyName(PropertyItem curPropertyCheckObject) {

		// Only a non-exact name match produces a warning. The flag comes from calculateBestMatch
		// as run in validateProperty and is carried over by copy().
		if (curPropertyCheckObject.hasExactMatchPropname() == false) {

			// Shows the name as the user wrote it (getUnvalidatedPropname) next to the name that
			// will be used (getValidatedPropName), then the description on a new line when the
			// item has one.
			String msg = "Warning property name: The property name '" + curPropertyCheckObject.getUnvalidatedPropname()
					+ "' is misspelled or not known.\nThe property name was set to '"
					+ curPropertyCheckObject.getValidatedPropName() + "'."
					+ (curPropertyCheckObject.hasPropDescription()
							? DefaultPropertyProvider.descriptionPrefix + curPropertyCheckObject.getPropDescription()
							: "");
			// Misspellings share this code with unknown names from reportUnknownProperty, so a
			// listener can tell them apart only by the message text.
			this.emitWarning(WarningCode.P_GUARD_PROPERTY_CHECKER_MISSSPELELD_PROPERTY, msg);
		}
	}

	/**
	 * Called by loadUserProperties when validateProperty returns null. It does not consult
	 * checkingEnabled, so unknown names are always streamed. The property itself is dropped
	 * without touching any map.
	 */
	private void reportUnknownProperty(String unvalidatedPropName, String value) {
		String msg = "Error property name: The property name '" + unvalidatedPropName + " with the value '" + value
				+ "' is misspelled or not known\n. The property can not be autocorrected and will be ignored.";
		this.emitWarning(WarningCode.P_GUARD_PROPERTY_CHECKER_MISSSPELELD_PROPERTY, msg);
	}

	/**
	 * Checks if a property is deprectated (category 10).
	 * 
	 * @param curPropertyCheckObject
	 */
	private boolean checkDeprecated(PropertyItem curPropertyCheckObject) {

		boolean foundDeprecatedProperty = false;

		// Category 10 is the only category this class treats specially. The message names the
		// property as the user wrote it, not its validated name.
		if (curPropertyCheckObject.getCategoryIdent() == 10) {

			String msg = "Warning property " + curPropertyCheckObject.getUnvalidatedPropname() + " is deprecated";
			this.emitWarning(WarningCode.P_GUARD_PROPERTY_CHECKER_DEPRECATED, msg);
			foundDeprecatedProperty = true;
		}
		// true tells checkProperty to stop after this single warning.
		return foundDeprecatedProperty;
	}

	/**
	 * Reports a value that does not fit the expected value type, listing the
	 * allowed values if there are any.
	 * 
	 * @param curPropertyCheckObject
	 */
	private void checkValueType(PropertyItem curPropertyCheckObject) {

		// Opening and middle fragments shared by both messages below; str2 introduces the item's
		// registered default in the text.
		String str = "Warning property value: The value '";
		String str2 = "'.\nThe default value would be '";

		// The flag is read from the copy on which validateProperty already called checkDataValue
		// with the user's raw value; nothing is emitted when it is false.
		if (curPropertyCheckObject.hasWrongValueType()) {

			// Items registered without allowed values, such as the double weights, get a message
			// with no list of choices.
			if (curPropertyCheckObject.hasAllowedValues() == false) {

				String msg = str + curPropertyCheckObject.getUnvalidatedPropertyValue() + "' for Property '"
						+ curPropertyCheckObject.getValidatedPropName()
						+ "' is not correct or misspelled. \nThe value was set to '"
						+ curPropertyCheckObject.getValidatedPropertyValue() + str2
						+ curPropertyCheckObject.getDefaultValue() + "'."
						+ (curPropertyCheckObject.hasPropDescription()
								? DefaultPropertyProvider.descriptionPrefix + curPropertyCheckObject.getPropDescription()
								: "");
				
				// Both variants use the same warning code, so for a listener the only difference
				// is the 'Possible values are' part of the text.
				this.emitWarning(WarningCode.P_GUARD_PROPERTY_CHECKER_MISSSPELELD_CODE_VALUE, msg);

			} else {
				// For an item registered with allowed values, for example a boolean item with
				// trueValue and falseValue, getAllowedValues puts both choices into the message
				// after the default.
				String msg = str + curPropertyCheckObject.getUnvalidatedPropertyValue() + "' for Property '"
						+ curPropertyCheckObject.getValidatedPropName()
						+ "' is not correct or misspelled. \nThe value was set to '"
						+ curPropertyCheckObject.getValidatedPropertyValue() + str2
						+ curPropertyCheckObject.getDefaultValue() + "'.\nPossible values are: "
						+ curPropertyCheckObject.getAllowedValues() + "."
						+ (curPropertyCheckObject.hasPropDescription()
								? DefaultPropertyProvider.descriptionPrefix + curPropertyCheckObject.getPropDescription()
								: "");
				
				this.emitWarning(WarningCode.P_GUARD_PROPERTY_CHECKER_MISSSPELELD_CODE_VALUE, msg);
			}
		}

	}

	/**
	 * Checks if a double or int value is in a certain range.
	 * 
	 * @param curPropertyCheckObject
	 */
	private void checkRange(PropertyItem curPropertyCheckObject) {

		// Same fragments as in checkValueType. The two range messages differ only in 'too big'
		// versus 'too small' and in calling the validated value the maximum or the minimum.
		String str = "Warning property value: The value '";
		String str2 = "'.\nThe default value would be '";

		// Tested independently of the too-small flag below, so one call emits zero, one, or, if
		// the item sets both flags, two warnings. The message presents the validated value as the
		// maximal value that was set.
		if (curPropertyCheckObject.hasRangeProblemToBig()) {
			String msg = str + curPropertyCheckObject.getUnvalidatedPropertyValue() + "' for property '"
					+ curPropertyCheckObject.getValidatedPropName()
					+ "' is too big.\nThe value was set to the maximal value of '"
					+ curPropertyCheckObject.getValidatedPropertyValue() + str2
					+ curPropertyCheckObject.getDefaultValue() + "'."
					+ (curPropertyCheckObject.hasPropDescription()
							? DefaultPropertyProvider.descriptionPrefix + curPropertyCheckObject.getPropDescription()
							: "");

			this.emitWarning(WarningCode.P_GUARD_PROPERTY_CHECKER_OUT_OF_RANGE_CODE_VALUE, msg);
		}
		// The message presents the validated value as the minimum. For example, NumCPUCores is
		// registered with a lower bound of 1, so a value of 0 for it belongs to this case when the
		// item sets the flag.
		if (curPropertyCheckObject.hasRangeProblemToSmall()) {
			String msg = str + curPropertyCheckObject.getUnvalidatedPropertyValue() + "' for property '"
					+ curPropertyCheckObject.getValidatedPropName()
					+ "' is too small.\nThe value was set to the minimal value of '"
					+ curPropertyCheckObject.getValidatedPropertyValue() + str2
					+ curPropertyCheckObject.getDefaultValue() + "'."
					+ (curPropertyCheckObject.hasPropDescription()
							? DefaultPropertyProvider.descriptionPrefix + curPropertyCheckObject.getPropDescription()
							: "");

			this.emitWarning(WarningCode.P_GUARD_PROPERTY_CHECKER_OUT_OF_RANGE_CODE_VALUE, msg);
		}
	}

	/**
	 * Checks if a property is in a certain relation with other properties.
	 * 
	 * @param curPropertyCheckObject
	 */
	private void checkRelations(PropertyItem curPropertyCheckObject) {

		// Only items whose relation state reports at least one error are walked.
		// checkPropertyRelations ran on this same item in loadUserProperties before checkProperty
		// called this method.
		if (curPropertyCheckObject.hasAtLeastOneRelationError()) {

			// Each key of this map labels one relation in the message; its value holds the
			// relation type, the other property's name and the values used.
			Map<String, RelatedPropertyRelation> relMap = curPropertyCheckObject.getRelatedPropsMap();

			for (Map.Entry<String, RelatedPropertyRelation> e : relMap.entrySet()) {
				String x = e.getKey();
				RelatedPropertyRelation ro = e.getValue();

				// Each violated relation yields its own warning, so an item with two broken
				// relations produces two.
				if (ro.isViolated() == true) {
					// The text says the related property has to be of the given relation type to
					// this item. It prints the value found in the relation's getPropertyValues map
					// under this item's validated name, cast to String, followed by this item's
					// own validated value. In this class only the ConvergencyCount item registers
					// a relation.
					String msg = "Warning Relation error between " + curPropertyCheckObject.getValidatedPropName()
							+ " and " + ro.getRelatedPropertyName() + ".\n" + ro.getRelatedPropertyName()
							+ " has to be " + ro.getRelationType() + " "
							+ curPropertyCheckObject.getValidatedPropName() + ".\nActual value is " + x + " = "
							+ (String) ro.getPropertyValues().get(curPropertyCheckObject.getValidatedPropName()) + " and "
							+ curPropertyCheckObject.getValidatedPropName() + " = "
							+ curPropertyCheckObject.getValidatedPropertyValue() + ".";

					// Relation problems have their own code, separate from name, type and range
					// warnings.
					this.emitWarning(WarningCode.P_GUARD_PROPERTY_CHECKER_RELATION_CODE_VALUE, msg);
				}
			}
		}
	}

	/**
	 * Two passes: the first resolves every user key to a validated copy, the second checks and
	 * stores the copies. Because of the split, each relation check sees the complete set of user
	 * items, not only those enumerated before it.
	 */
	private void loadUserProperties(Properties propertyToLoad) {

		// propertyNames also yields names that exist only in the Properties object's defaults, and
		// getProperty resolves those too. A key that is not a String makes propertyNames throw
		// ClassCastException.
		Enumeration<?> propenum = propertyToLoad.propertyNames();

		// all properties of the user
		while (propenum.hasMoreElements()) {

			String pname = (String) propenum.nextElement();

			// Matches the name against every registered item and returns a fresh copy carrying the
			// checked value, or null if no item lies within maxEditDistance.
			PropertyItem item = this.validateProperty(pname, propertyToLoad.getProperty(pname));

			// Keyed by validated name, so two user names that resolve to the same item end up as
			// one entry. Which one survives depends on the enumeration order of the Properties
			// table, which is not defined.
			if (item != null) {
				this.userItemsByName.put(item.getValidatedPropName(), item);
			} else {
				// Unknown names are reported and skipped. They never reach userItemsByName or
				// itemsByName, so the default of whatever property was intended stays in force.
				this.reportUnknownProperty(pname, propertyToLoad.getProperty(pname));
			}
			
		}

		// The second pass walks userItemsByName in hash order, and that order also decides the
		// order of the streamed warnings.
		for (Map.Entry<String, PropertyItem> e : userItemsByName.entrySet()) {
			PropertyItem i = e.getValue();

			/*
			 * Checks the property particular with related properties.
			 */
			i.checkUsesableRange();
			// Gets both maps. userItemsByName is complete here. itemsByName already holds the
			// copies stored by checkProperty in earlier iterations of this loop and still holds
			// defaults for the rest.
			i.checkPropertyRelations(this.userItemsByName, this.itemsByName);

			// check all properties of the user
			checkProperty(i);
		}

		// Runs after all copies are stored, so the helper sees the final map. A load in which
		// every name was unknown still calls it, with the map unchanged.
		this.helper.invokePropertyItems(this.itemsByName);
	}

	/**
	 * Every warning of this class, including unknown-name errors, passes through here as a
	 * WarningEvent built from a code and a message.
	 */
	private void emitWarning(WarningCode warningCode, String msg) {
		WarningEvent event = new WarningEvent(warningCode, msg);
		this.warningStreamer.stream(event);
	}

	/**
	 * Validates a property defined by the user. Returns null if no known
	 * property name is close enough.
	 */
	@Override
	public PropertyItem validateProperty(String userPropName, String value) {
		// Starting at Integer.MAX_VALUE lets the first visited item become the provisional best.
		// With an empty registry minDist stays there and the method returns null.
		int minDist = Integer.MAX_VALUE;
		PropertyItem bestMatchItem = null;
		
		// The loop runs over a HashMap. When two items tie on the smallest distance, the strict
		// comparison below keeps the one visited first, and the map does not define that order.
		for (Map.Entry<String, PropertyItem> entry : itemsByName.entrySet()) {
			PropertyItem curPropertyCheckObject = entry.getValue();
			// reset and calculateBestMatch are called on the registered items themselves, so their
			// match state reflects the latest name validated. The value check further down
			// therefore runs on a copy.
			curPropertyCheckObject.reset();
			curPropertyCheckObject.calculateBestMatch(userPropName);

			// An exact match with a property item is found => break is no need to find a better match.
			if (curPropertyCheckObject.hasExactMatchPropname() == true) {
				// An exact match wins outright. The distance becomes 0 and the remaining items are
				// not visited, so they keep whatever match state an earlier call left.
				bestMatchItem = curPropertyCheckObject;
				minDist = 0;
				break;
			}

			// FIND THE BEST MATCH PROPERTY ITEM OUT OF ALL POSSIBLE PROPERTIES
			int dist = curPropertyCheckObject.getMinEditDistanceOfItem();
			// Worked example: distances 7, 3 and 3 in visiting order leave minDist at 3 and keep
			// the second item, because the third is not strictly smaller. Since 3 is within
			// maxEditDistance, a copy of the second item is returned.
			if (dist < minDist) {
				minDist = dist;
				bestMatchItem = curPropertyCheckObject;
			}
			
		}

		// The Edit distance of the found item is to big
		// => the user properties name is not known or misspelled => IGNORE IT/REPORT ERROR
		if (minDist > maxEditDistance) {
			// Example: a best distance of 6 exceeds 5, so null is returned and the caller reports
			// the name as unknown, while a best distance of exactly 5 still passes.
			return null;
		}

		// The user property is either corrected or left untouched. A properties
		// name has been identified.
		PropertyItem newPropertyCheckObject = new PropertyItem();
		// A fresh copy of the PropertyItem is used to validate a property with
		// a unique property name.
		try {
			// copy() gives the value check its own object, so the registered default in
			// itemsByName keeps its value state until checkProperty replaces it.
			if (bestMatchItem != null) {
				newPropertyCheckObject = (PropertyItem) bestMatchItem.copy();
			}
		} catch (CloneNotSupportedException e) {
			// If copying fails, the error is logged and the blank PropertyItem created above is
			// checked and returned instead of a copy of the matched item.
			logger.error(e.getCause(), e);
		}
		// The raw user value is checked on the copy. checkValueType and checkRange later query
		// this same object.
		newPropertyCheckObject.checkDataValue(value);
		return newPropertyCheckObject;
	}

	@Override
	public void setInvalidNodeBucket(UnassignNodeCollector invalidNodeEntrys) {
		this.invalidNodeBucket = invalidNodeEntrys;
	}

	@Override
	public UnassignNodeCollector getInvalidNodeBucket() {
		return this.invalidNodeBucket;
	}

	/**
	 * Registers the built-in properties. Category 10 marks deprecated properties.
	 */
	private void registerDefaultProperties() {
		// Decimal text of Integer.MAX_VALUE, used as the default of the NOptLimit items.
		final String maxIntText = "2147483647";

		// ShowWarnings
		PropertyItem p = new PropertyItem("JOpt.PropertyChecker.ShowWarnings", trueValue);
		// Every block follows one pattern. It constructs the item with its validated name and
		// default text, sets the category, and lists the accepted keys: the full name first, then
		// shorter forms. It declares the expected type, optional allowed values, range,
		// description and hidden flag, then puts the item into itemsByName and appends it to
		// propertyItems. Skipping either of the last two steps makes getPropertyItem and
		// getPropertyItems disagree.
		p.setCategoryIdent(2);

		p.addKey("JOpt.PropertyChecker.ShowWarnings");
		p.addKey("PropertyChecker.ShowWarnings");
		p.addKey("ShowWarnings");

		// Boolean items pair the boolean type with exactly trueValue and falseValue as allowed
		// values; those two texts are what checkValueType would list when a value for such an item
		// is rejected.
		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Property for enabling and disabling the output of the propertyChecker.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// ReplaceWrongStatements
		p = new PropertyItem("JOpt.PropertyChecker.ReplaceWrongStatements", trueValue);
		// Category 10 marks the item as deprecated. A user value for it still replaces the default
		// in itemsByName, but checkProperty emits only the deprecation warning, and
		// getValidatedProperties leaves it out.
		p.setCategoryIdent(10);

		p.addKey("JOpt.PropertyChecker.ReplaceWrongStatements");
		p.addKey("PropertyChecker.ReplaceWrongStatements");
		p.addKey("ReplaceWrongStatements");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		
		p.addDescription(
				"Property for enabling and disabling the replace-functionality of wrong properties of the propertyChecker.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// AutoWakeUp
		p = new PropertyItem("JOpt.CO.AutoWakeUp", trueValue);
		p.setCategoryIdent(10);

		p.addKey("JOpt.CO.AutoWakeUp");
		p.addKey("CO.AutoWakeUp");
		p.addKey("AutoWakeUp");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"Property for enabling and disabling the autoWakeUp from idle in continuous optimization when new continuous task is injected.");
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DebugMode
		p = new PropertyItem("JOpt.DebugMode", "");
		p.setCategoryIdent(10);

		p.addKey("JOpt.DebugMode");
		p.addKey("DebugMode");

		p.addExpectedValueDataType(this.stringType);

		p.addDescription(
				"Property for setting JOpt to Debug mode. This mode is key protected because it is only for developing purpose.");
		// This block is the only one here that calls disableCheckDataValue. How that changes the
		// checkDataValue call made in validateProperty is decided inside PropertyItem.
		p.disableCheckDataValue();
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// os.name
		p = new PropertyItem("os.name", "Windows");
		p.setCategoryIdent(10);

		p.addKey("os.name");
		p.addKey("os");

		p.addAllowedValues("Windows");
		p.addAllowedValues("Linux");
		p.addExpectedValueDataType(this.stringType);

		p.addDescription("Property for defining the operating system for JOpt.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// SystemDirectory
		p = new PropertyItem("JOpt.SystemDirectory", "");
		p.setCategoryIdent(10);

		p.addKey("JOpt.SystemDirectory");
		p.addKey("SystemDirectory");

		p.addExpectedValueDataType(this.stringType);

		p.addDescription("Property for defining the system directory of JOpt.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// LimitedOX
		p = new PropertyItem("JOpt.Algorithm.LimitedOX", "0");
		p.setCategoryIdent(10);

		p.addKey("JOpt.Algorithm.LimitedOX");
		p.addKey("Algorithm.LimitedOX");
		p.addKey("LimitedOX");

		p.addExpectedValueDataType(this.intType);
		p.addAllowedValues("0");
		p.addAllowedValues("1");
		p.addRangeInt(0, 1);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOptTimewindowIncludesServiceTime
		p = new PropertyItem("JOpt.TimewindowIncludesServiceTime", trueValue);
		p.setCategoryIdent(10);

		p.addKey("JOpt.TimewindowIncludesServiceTime");
		p.addKey("TimewindowIncludesServiceTime");
		p.addKey("IncludesServiceTime");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		p.addDescription(
				"Property for defining if JOpt will include the service times into the optimization or not.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// TimeWindow
		p = new PropertyItem("JOptWeight.TimeWindow", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.TimeWindow");
		p.addKey("TimeWindow");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'timeWindow' during the optimization. A higher value results in a higher optimization cost penalty for violating a time window of a node.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// CO2Emission
		p = new PropertyItem("JOptWeight.CO2Emission", "0.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.CO2Emission");
		p.addKey("CO2Emission");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'CO2Emission' during the optimization. A higher value results in a higher optimization cost penalty for using Resources with high CO2 emission.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// NodeImportance
		p = new PropertyItem("JOptWeight.NodeImportance", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.NodeImportance");
		p.addKey("NodeImportance");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for nodeImportance during the optimization. A higher value results in a higher optimization cost penalty for violating nodes with higher importance.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// ResourceRadiusDistance
		p = new PropertyItem("JOptWeight.ResourceRadiusDrivingDistance", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.ResourceRadiusDrivingDistance");
		p.addKey("ResourceRadiusDrivingDistance");
		p.addKey("ResourceRadiusDistance");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'distance' radius during the optimization. If a maximal driving radius (distance) for a certain resource is defined as a soft constraint, a higher value of this property results in a higher cost penalty if the resource is violating its maximal allowed radius.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// ResourceRadiusTime
		p = new PropertyItem("JOptWeight.ResourceRadiusDrivingTime", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.ResourceRadiusDrivingTime");
		p.addKey("ResourceRadiusDrivingTime");
		p.addKey("ResourceRadiusTime");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'driving time' radius during the optimization. If a maximal driving radius (time) for a certain resource is defined as a soft constraint, a higher value of this property results in a higher cost penalty if the resource is violating its maximal allowed radius.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DistanceVariation
		p = new PropertyItem("JOptWeight.DistanceVariationPattern", "0.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.DistanceVariationPattern");
		p.addKey("DistanceVariationPattern");
		p.addKey("DistanceVariation");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'distance variation pattern'. A higher value, triggers a higher importance of matching a desired distance pattern of each individual route.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// AfterEndPillarAnchor
		p = new PropertyItem("JOptWeight.TimeWindow.AfterEndPillarAnchor", "1000.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.TimeWindow.AfterEndPillarAnchor");
		p.addKey("TimeWindow.AfterEndPillarAnchor");
		p.addKey("AfterEndPillarAnchor");

		p.addExpectedValueDataType(doubleType);
		p.setHidden(true);
		p.addRangeDouble(0.0, 10000.0);
		p.addDescription(
				"JOpt weight for preventing elements from being placed after an end anchor pillar.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// OfferedNodeCostMultiplier
		p = new PropertyItem("JOptWeight.TimeWindow.OfferedNodeCostMultiplier", "2.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.TimeWindow.OfferedNodeCostMultiplier");
		p.addKey("TimeWindow.OfferedNodeCostMultiplier");
		p.addKey("OfferedNodeCostMultiplier");

		p.addExpectedValueDataType(doubleType);
		p.addRangeDouble(1.0, 100.0);
		p.setHidden(true);
		p.addDescription(
				"JOpt global OfferedNodeCostMultiplier for TimeWindows. If an offered node's timewindow is violated the usual optimization cost is multiplied by this multiplier.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// TimeWindowEarlyFactor
		p = new PropertyItem("JOptWeight.TimeWindow.TimeWindowEarlyFactor", "10.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.TimeWindow.TimeWindowEarlyFactor");
		// The middle key drops the TimeWindow segment instead of the leading prefix; the late,
		// flex-time, service-hours and first-node factors below use the same pattern.
		p.addKey("JOptWeight.TimeWindowEarlyFactor");
		p.addKey("TimeWindowEarlyFactor");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'TimeWindowEarlyFactor' during the optimization. If a resource is early at a node (creating idle time) an optimization cost is assigned taking this value as cost multiplier.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// TimeWindowLateFactor
		p = new PropertyItem("JOptWeight.TimeWindow.TimeWindowLateFactor", "100.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.TimeWindow.TimeWindowLateFactor");
		p.addKey("JOptWeight.TimeWindowLateFactor");
		p.addKey("TimeWindowLateFactor");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'TimeWindowLateFactor' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// FlexTimePenalizeFactor
		p = new PropertyItem("JOptWeight.TimeWindow.FlexTimePenalizeFactor", "0.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.TimeWindow.FlexTimePenalizeFactor");
		p.addKey("JOptWeight.FlexTimePenalizeFactor");
		p.addKey("FlexTimePenalizeFactor");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"FlexTimePenalizeFactor during the optimization. Flex time will get penalized to motivate the Optimizer to start the route close to the official working hours start");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// ServiceHours
		p = new PropertyItem("JOptWeight.TimeWindow.ServiceHours", "10.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.TimeWindow.ServiceHours");
		p.addKey("JOptWeight.ServiceHours");
		p.addKey("ServiceHours");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for meeting 'ServiceHours' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// TimeWindowEarlyFactorAtFirstNode
		p = new PropertyItem("JOptWeight.TimeWindow.TimeWindowEarlyFactorAtFirstNode", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.TimeWindow.TimeWindowEarlyFactorAtFirstNode");
		p.addKey("JOptWeight.TimeWindowEarlyFactorAtFirstNode");
		p.addKey("TimeWindowEarlyFactorAtFirstNode");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'TimeWindowEarlyFactorAtFirstNode' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// Relationships
		p = new PropertyItem("JOptWeight.Relationships", "200.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.Relationships");
		p.addKey("Relationships");

		p.addExpectedValueDataType(doubleType);
		p.addDescription("JOpt weight for 'Relationships' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// TotalDistance
		p = new PropertyItem("JOptWeight.TotalDistance", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.TotalDistance");
		p.addKey("TotalDistance");

		p.addExpectedValueDataType(doubleType);
		p.addDescription("JOpt weight for 'TotalDistance' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// Capacity
		p = new PropertyItem("JOptWeight.Capacity", "50.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.Capacity");
		p.addKey("Capacity");

		p.addExpectedValueDataType(doubleType);
		p.addDescription("JOpt weight for 'Capacity' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// UselessUnloadAllVisitation
		p = new PropertyItem("JOptWeight.UselessUnloadAllVisitation", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.UselessUnloadAllVisitation");
		p.addKey("UselessUnloadAllVisitation");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'UselessUnloadAllVisitation' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// RouteDistance
		p = new PropertyItem("JOptWeight.RouteDistance", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.RouteDistance");
		p.addKey("RouteDistance");

		p.addExpectedValueDataType(doubleType);
		p.addDescription("JOpt weight for 'RouteDistance' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DistanceExceeded
		p = new PropertyItem("JOptWeight.DistanceExceeded", "10.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.DistanceExceeded");
		p.addKey("DistanceExceeded");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for exceedance of 'RouteDistance' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// TimeExceeded
		p = new PropertyItem("JOptWeight.TimeExceeded", "100.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.TimeExceeded");
		p.addKey("TimeExceeded");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for exceedance of 'TimeExceeded' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// ResourceLocationBias
		p = new PropertyItem("JOptWeight.ResourceLocationBias", "0.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.ResourceLocationBias");
		p.addKey("ResourceLocationBias");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'ResourceLocationBias' during the optimization. For, "
						+ "the last element of a previous route and the first element "
						+ "of the current route the distance is extracted. The higher "
						+ "this distance is, the more cost will be assigned. "
						+ "Therefore, a global clustering (over different route of the "
						+ "same resource) is motivated.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// RouteTime
		p = new PropertyItem("JOptWeight.RouteTime", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.RouteTime");
		p.addKey("RouteTime");

		p.addExpectedValueDataType(doubleType);
		p.addDescription("JOpt weight for 'RouteTime' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// TotalTime
		p = new PropertyItem("JOptWeight.TotalTime", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.TotalTime");
		p.addKey("TotalTime");

		p.addExpectedValueDataType(doubleType);
		p.addDescription("JOpt weight for 'TotalTime' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// ColorCapacity
		p = new PropertyItem("JOptWeight.ColorCapacity", "10.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.ColorCapacity");
		p.addKey("ColorCapacity");

		p.addExpectedValueDataType(doubleType);
		p.addDescription("JOpt weight for 'ColorCapacity' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED Break
		p = new PropertyItem("JOptWeight.Break", "1.0");
		p.setCategoryIdent(10);

		p.addKey("JOptWeight.Break");
		p.addKey("Break");

		p.addExpectedValueDataType(doubleType);
		p.addDescription("DEPRECATED JOpt weight for 'Break' during the optimization. DEPRECATED");
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED ResourceLoadBalance
		p = new PropertyItem("JOptWeight.ResourceLoadBalance", "0.0");
		p.setCategoryIdent(10);

		p.addKey("JOptWeight.ResourceLoadBalance");
		p.addKey("ResourceLoadBalance");

		p.addExpectedValueDataType(doubleType);
		p.addDescription("JOpt weight for 'ResourceLoadBalance' during the optimization. Use JOptWeight.ResourceWorkingTimeBalance and JOptWeight.ResourceActive instead.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// ResourceActive
		p = new PropertyItem("JOptWeight.ResourceActive", "0.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.ResourceActive");
		p.addKey("ResourceActive");
		
		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'ResourceActive' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// ResourceWorkingTimeBalance
		p = new PropertyItem("JOptWeight.ResourceWorkingTimeBalance", "0.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.ResourceWorkingTimeBalance");
		p.addKey("ResourceWorkingTimeBalance");
		p.addKey("WorkingTimeBalance");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'ResourceWorkingTimeBalance' during the optimization. A higher value will lead to a higher balance in terms of the working time for each route.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// NodeType
		p = new PropertyItem("JOptWeight.NodeType", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.NodeType");
		p.addKey("NodeType");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'NodeType' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// ExpertiseLevelPreference
		p = new PropertyItem("JOptWeight.ExpertiseLevelPreference", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.ExpertiseLevelPreference");
		p.addKey("ExpertiseLevelPreference");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'ExpertiseLevelPreference' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// PreferableResource
		p = new PropertyItem("JOptWeight.PreferableResource", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.PreferableResource");
		p.addKey("PreferableResource");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'PreferableResource' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// UnPreferableResource
		p = new PropertyItem("JOptWeight.UnPreferableResource", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.UnPreferableResource");
		p.addKey("UnPreferableResource");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'UnPreferableResource' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED MandatoryResource
		p = new PropertyItem("JOptWeight.MandatoryResource", "1.0");
		p.setCategoryIdent(10);

		p.addKey("JOptWeight.MandatoryResource");
		p.addKey("MandatoryResource");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'MandatoryResource' during the optimization.");
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// WorkingTime
		p = new PropertyItem("JOptWeight.WorkingTime", "5.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.WorkingTime");
		p.addKey("WorkingTime");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'WorkingTime' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// CompactingFactor
		p = new PropertyItem("JOptWeight.CompactingFactor", "1.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.CompactingFactor");
		p.addKey("CompactingFactor");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"JOpt weight for 'CompactingFactor' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// NodeCompactingFactor
		p = new PropertyItem("JOptWeight.NodeCompactingFactor", "0.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.NodeCompactingFactor");
		p.addKey("NodeCompactingFactor");

		p.addExpectedValueDataType(doubleType);
		// Range 0.0 to 100.0; the default 0.0 sits exactly on the lower bound.
		p.addRangeDouble(0.0, 100.0);
		p.addDescription(
				"JOpt weight for 'NodeCompactingFactor' during the optimization. In case a node is visited in "
						+ "time but not at the beginning of its opening hours a cost is arising the later it is visited.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// ZoneCode
		p = new PropertyItem("JOptWeight.ZoneCode", "10.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.ZoneCode");
		p.addKey("ZoneCode");

		p.addExpectedValueDataType(doubleType);
		p.addDescription("JOpt weight for 'ZoneCode' during the optimization."
				+ " A higher value results in a higher optimization cost penalty"
				+ " for violating a ZoneCode of a node.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// Zone Priority
		p = new PropertyItem("JOptWeight.ZoneCode.Priority", "2.0");
		p.setCategoryIdent(7);

		p.addKey("JOptWeight.ZoneCode.Priority");
		p.addKey("ZoneCode.Priority");

		p.addExpectedValueDataType(doubleType);
		p.addDescription("JOpt weight for 'ZoneCode.Priority' during the optimization."
				+ " A higher value results in a higher optimization cost penalty"
				+ " when a resource works an allowed but lower-priority zone instead of its top-priority (master) zone");

		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);		

		// OptimizationRule
		p = new PropertyItem("JOpt.OptimizationRule", "DAILY");
		p.setCategoryIdent(10);

		p.addKey("JOpt.OptimizationRule");
		p.addKey("OptimizationRule");

		p.addAllowedValues("DAILY");
		p.addAllowedValues("WEEKLY");
		p.addAllowedValues("AUTOBREAKS");

		p.addExpectedValueDataType(this.stringType);
		p.addDescription(
				"DEPRECATED The 'OptimizationRule' during the optimization.");
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// RouteType
		p = new PropertyItem("JOpt.RouteType", "CLOSED");
		p.setCategoryIdent(10);

		p.addKey("JOpt.RouteType");
		p.addKey("RouteType");

		p.addAllowedValues("CLOSED");
		p.addAllowedValues("OPEN");

		p.addExpectedValueDataType(this.stringType);
		p.addDescription("The 'RouteType' during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// GenerationCount
		String exitCondition = "JOptExitCondition";
		// exitCondition and jGC build this item's validated name and are reused later. jGC is the
		// default and an allowed value of the exit-condition type item, and the ConvergencyCount
		// block names the same full string in addRelatedProp, so renaming here means changing that
		// literal too.
		String jGC = "JOptGenerationCount";
		p = new PropertyItem(exitCondition + "." + jGC, "5000");
		p.setCategoryIdent(5);

		p.addKey(exitCondition + "." + jGC);
		p.addKey(jGC);
		p.addKey("GenerationCount");

		p.addExpectedValueDataType(this.intType);
		// Range 0 to Integer.MAX_VALUE with default 5000, so only negative counts fall outside.
		p.addRangeInt(0, Integer.MAX_VALUE);
		p.addDescription("After a certain number of generations JOpt terminates the optimization");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// onProgress
		p = new PropertyItem("JOpt.Algorithm.GE.OnProgressOutPercentage", "1.0");
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.GE.OnProgressOutPercentage");
		p.addKey("Algorithm.GE.OnProgressOutPercentage");
		p.addKey("GE.OnProgressOutPercentage");

		p.addExpectedValueDataType(this.doubleType);
		// Range 0.0 to 1.0 with the default 1.0 on the upper bound; the 0.1 from the description
		// lies inside.
		p.addRangeDouble(0.0, 1.0);
		p.addDescription("By default the optimization reports an onProgress after 1.0% of progress."
				+ " Setting this property to 0.1, will cause the optimizer to report at every 0.1% percentage of progress.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// Clustering.MaxDurationUtilization
		p = new PropertyItem("JOpt.Clustering.MaxDurationUtilization", "80.0");
		p.setCategoryIdent(3);

		p.addKey("JOpt.Clustering.MaxDurationUtilization");
		p.addKey("Clustering.MaxDurationUtilization");
		p.addKey("MaxDurationUtilization");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"During clustering, cluster refuse accepting new elements above this value.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// Clustering.MaxDistanceUtilization
		p = new PropertyItem("JOpt.Clustering.MaxDistanceUtilization", "200.0");
		p.setCategoryIdent(3);

		p.addKey("JOpt.Clustering.MaxDistanceUtilization");
		p.addKey("Clustering.MaxDistanceUtilization");
		p.addKey("MaxDistanceUtilization");

		p.addExpectedValueDataType(doubleType);
		p.addDescription(
				"During clustering, cluster refuse accepting new elements above this value.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JointVisitDuration.UseDistanceDivider
		p = new PropertyItem("JOpt.Clustering.JointVisitDuration.doUseDistanceDivider", falseValue);
		p.setCategoryIdent(3);

		p.addKey("JOpt.Clustering.JointVisitDuration.doUseDistanceDivider");
		p.addKey("Clustering.JointVisitDuration.doUseDistanceDivider");
		p.addKey("JointVisitDuration.doUseDistanceDivider");
		p.addKey("doUseDistanceDivider");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"If true, nodes of a joint visit duration cluster are splitting their distances during clustering construction.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// AutoFilter.LateArrivalMargin
		p = new PropertyItem("JOpt.AutoFilter.LateArrivalMargin", "0");
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.LateArrivalMargin");
		p.addKey("AutoFilter.LateArrivalMargin");
		p.addKey("LateArrivalMargin");

		p.addExpectedValueDataType(this.intType);

		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// AutoForceFilter.LateArrivalMargin
		p = new PropertyItem("JOpt.AutoForceFilter.LateArrivalMargin", "0");
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoForceFilter.LateArrivalMargin");
		p.addKey("AutoForceFilter.LateArrivalMargin");
		p.addKey("ForceLateArrivalMargin");

		p.addExpectedValueDataType(this.intType);

		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// AutoFilter.EarlyArrivalMargin
		p = new PropertyItem("JOpt.AutoFilter.EarlyArrivalMargin", "0");
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.EarlyArrivalMargin");
		p.addKey("AutoFilter.EarlyArrivalMargin");
		p.addKey("EarlyArrivalMargin");

		p.addExpectedValueDataType(this.intType);

		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// AutoForceFilter.EarlyArrivalMargin
		p = new PropertyItem("JOpt.AutoForceFilter.EarlyArrivalMargin", "0");
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoForceFilter.EarlyArrivalMargin");
		p.addKey("AutoForceFilter.EarlyArrivalMargin");
		p.addKey("ForceEarlyArrivalMargin");

		p.addExpectedValueDataType(this.intType);

		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// AutoFilter.WorkingHoursExceedMargin
		p = new PropertyItem("JOpt.AutoFilter.WorkingHoursExceedMargin", "0");
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.WorkingHoursExceedMargin");
		p.addKey("AutoFilter.WorkingHoursExceedMargin");
		p.addKey("WorkingHoursExceedMargin");

		p.addExpectedValueDataType(this.intType);
		// The unit appears only in the description: seconds here, meters for the distance margins
		// below. The value itself is a plain int.
		p.addDescription("Margin for overtime in seconds");

		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// PillarDropper.AllowRescheduleWorkingHoursExceeded
		p = new PropertyItem("JOpt.PillarDropper.AllowRescheduleWorkingHoursExceeded", trueValue);
		p.setCategoryIdent(11);

		p.addKey("JOpt.PillarDropper.AllowRescheduleWorkingHoursExceeded");
		p.addKey("PillarDropper.AllowRescheduleWorkingHoursExceeded");
		p.addKey("AllowRescheduleWorkingHoursExceeded");
		
		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		
		p.addDescription("An injection of a pillar can cause overtime of rescheduled elements on a route. " + 
				"If false, only the acceptable overtime is accepted.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// PillarDropper.AllowRescheduleMaximalRouteDistanceExceeded
		p = new PropertyItem("JOpt.PillarDropper.AllowRescheduleMaximalRouteDistanceExceeded", trueValue);
		p.setCategoryIdent(11);

		p.addKey("JOpt.PillarDropper.AllowRescheduleMaximalRouteDistanceExceeded");
		p.addKey("PillarDropper.AllowRescheduleMaximalRouteDistanceExceeded");
		p.addKey("AllowRescheduleMaximalRouteDistanceExceeded");
		
		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		
		p.addDescription("An injection of a pillar can cause overdistance of rescheduled elements on a route. " + 
				"If false, only the acceptable overtime is accepted.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// AutoForceFilter.WorkingHoursExceedMargin
		p = new PropertyItem("JOpt.AutoForceFilter.WorkingHoursExceedMargin", "0");
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoForceFilter.WorkingHoursExceedMargin");
		p.addKey("AutoForceFilter.WorkingHoursExceedMargin");
		p.addKey("ForceWorkingHoursExceedMargin");

		p.addExpectedValueDataType(this.intType);
		p.addDescription("Margin for AutoForceFilter overtime in seconds");

		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// AutoFilter.RouteDistanceExceedMargin
		p = new PropertyItem("JOpt.AutoFilter.RouteDistanceExceedMargin", "0");
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.RouteDistanceExceedMargin");
		p.addKey("AutoFilter.RouteDistanceExceedMargin");
		p.addKey("RouteDistanceExceedMargin");

		p.addExpectedValueDataType(this.intType);
		p.addDescription("Margin for overdistance in meter");

		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// AutoForceFilter.RouteDistanceExceedMargin
		p = new PropertyItem("JOpt.AutoForceFilter.RouteDistanceExceedMargin", "0");
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoForceFilter.RouteDistanceExceedMargin");
		p.addKey("AutoForceFilter.RouteDistanceExceedMargin");
		p.addKey("ForceRouteDistanceExceedMargin");

		p.addExpectedValueDataType(this.intType);
		p.addDescription("Margin for AutoForceFilter overdistance in meter");

		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		//AutoFilter (selective)
		p = new PropertyItem("JOpt.SelectiveAutoFilter", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.SelectiveAutoFilter");
		p.addKey("SelectiveAutoFilter");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Turns on or off the selective AutoFilter. The selective AutoFilter is able to sort out nodes that"
				+ " are violating the optimization too often. In addition to this property the desired violations that should be"
				+ " considered need to be defined.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// SelectiveAutoFilter.TimeWindow.Early
		p = new PropertyItem("JOpt.SelectiveAutoFilter.TimeWindow.Early", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.SelectiveAutoFilter.TimeWindow.Early");
		p.addKey("SelectiveAutoFilter.TimeWindow.Early");
		p.addKey("Filter.TimeWindow.Early");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Nodes that are visited too early in too many optimization steps are filtered out.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// SelectiveAutoFilter.TimeWindow.Late
		p = new PropertyItem("JOpt.SelectiveAutoFilter.TimeWindow.Late", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.SelectiveAutoFilter.TimeWindow.Late");
		p.addKey("SelectiveAutoFilter.TimeWindow.Late");
		p.addKey("Filter.TimeWindow.Late");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Nodes that are visited too late in too many optimization steps are filtered out.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// SelectiveAutoFilter.DoubleBooking
		p = new PropertyItem("JOpt.SelectiveAutoFilter.DoubleBooking", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.SelectiveAutoFilter.DoubleBooking");
		// An extra key with a TimeWindow segment lets both spellings resolve to the same validated
		// name.
		p.addKey("JOpt.SelectiveAutoFilter.TimeWindow.DoubleBooking");
		p.addKey("SelectiveAutoFilter.DoubleBooking");
		p.addKey("Filter.DoubleBooking");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Nodes that are potentially double booked in too many optimization steps are filtered out.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// SelectiveAutoFilter.ResourceMismatch
		p = new PropertyItem("JOpt.SelectiveAutoFilter.ResourceMismatch", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.SelectiveAutoFilter.ResourceMismatch");
		p.addKey("SelectiveAutoFilter.ResourceMismatch");
		p.addKey("AutoFilter.ResourceMismatch");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Nodes that are visited too often by wrong resources (either preferred or mandatory) are filtered out.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// SelectiveAutoFilter.NodeType
		p = new PropertyItem("JOpt.SelectiveAutoFilter.NodeType", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.SelectiveAutoFilter.NodeType");
		p.addKey("SelectiveAutoFilter.NodeType");
		p.addKey("AutoFilter.NodeType");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Nodes that are visited by the wrong type of resource are filtered out.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// SelectiveAutoFilter.RelationShip
		p = new PropertyItem("JOpt.SelectiveAutoFilter.RelationShip", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.SelectiveAutoFilter.RelationShip");
		p.addKey("SelectiveAutoFilter.RelationShip");
		p.addKey("AutoFilter.RelationShip");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Nodes that have wrong relations to other nodes.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// SelectiveAutoFilter.CapacityOverload
		p = new PropertyItem("JOpt.SelectiveAutoFilter.CapacityOverload", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.SelectiveAutoFilter.CapacityOverload");
		p.addKey("SelectiveAutoFilter.CapacityOverload");
		p.addKey("AutoFilter.CapacityOverload");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Nodes that are causing an overload of the resources are filtered out.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// SelectiveAutoFilter.WorkingHoursExceeded
		p = new PropertyItem("JOpt.SelectiveAutoFilter.WorkingHoursExceeded", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.SelectiveAutoFilter.WorkingHoursExceeded");
		p.addKey("SelectiveAutoFilter.WorkingHoursExceeded");
		p.addKey("AutoFilter.WorkingHoursExceeded");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Nodes that are causing a working hours exceedance of a resource are filtered out.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// SelectiveAutoFilter.MaximalRouteDistanceExceeded
		p = new PropertyItem("JOpt.SelectiveAutoFilter.MaximalRouteDistanceExceeded", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.SelectiveAutoFilter.MaximalRouteDistanceExceeded");
		p.addKey("SelectiveAutoFilter.MaximalRouteDistanceExceeded");
		p.addKey("AutoFilter.MaximalRouteDistanceExceeded");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Nodes that are causing the maximal allowed route distance to be exceeded are filtered out.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// SelectiveAutoFilter.AfterEndAnchor
		p = new PropertyItem("JOpt.SelectiveAutoFilter.AfterEndAnchor", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.SelectiveAutoFilter.AfterEndAnchor");
		p.addKey("SelectiveAutoFilter.AfterEndAnchor");
		p.addKey("AutoFilter.AfterEndAnchor");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Nodes which are positioned after an end anchor are filtered out.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// NumCPUCores
		p = new PropertyItem("JOpt.NumCPUCores", "4");
		p.setCategoryIdent(2);

		p.addKey("JOpt.NumCPUCores");
		p.addKey("NumCPUCores");
		p.addKey("CPUCores");

		p.addExpectedValueDataType(this.intType);
		// Range 1 to Integer.MAX_VALUE around the default 4, so 0 or a negative core count is
		// below the minimum.
		p.addRangeInt(1, Integer.MAX_VALUE);
		p.addDescription("NumCPUCores defines the number of cores JOpt will use.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// FuzzyDemand
		p = new PropertyItem("JOpt.FuzzyDemand", "0");
		p.setCategoryIdent(2);

		p.addKey("JOpt.FuzzyDemand");
		p.addKey("FuzzyDemand");

		p.addExpectedValueDataType(this.intType);
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// MultidepotMixedFleet.EarlyArrivalTimeTolerance
		p = new PropertyItem("JOptAssistedMode.MultidepotMixedFleet.EarlyArrivalTimeTolerance", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.MultidepotMixedFleet.EarlyArrivalTimeTolerance");
		p.addKey("MultidepotMixedFleet.EarlyArrivalTimeTolerance");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// MultidepotMixedFleet.LateArrivalTimeTolerance
		p = new PropertyItem("JOptAssistedMode.MultidepotMixedFleet.LateArrivalTimeTolerance", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.MultidepotMixedFleet.LateArrivalTimeTolerance");
		p.addKey("MultidepotMixedFleet.LateArrivalTimeTolerance");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// MultidepotMixedFleet.NOptLimit
		p = new PropertyItem("JOptAssistedMode.MultidepotMixedFleet.NOptLimit", maxIntText);
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.MultidepotMixedFleet.NOptLimit");
		p.addKey("MultidepotMixedFleet.NOptLimit");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// MultidepotMixedFleet.Clustering
		p = new PropertyItem("JOptAssistedMode.MultidepotMixedFleet.Clustering", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.MultidepotMixedFleet.Clustering");
		p.addKey("MultidepotMixedFleet.Clustering");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleetPND.TraceLevel
		p = new PropertyItem("JOptAssistedMode.SingledepotMixedFleetPND.TraceLevel", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleetPND.TraceLevel");
		p.addKey("SingledepotMixedFleetPND.TraceLevel");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleetPND.EvaluateRoute
		p = new PropertyItem("JOptAssistedMode.SingledepotMixedFleetPND.EvaluateRoute", "1");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleetPND.EvaluateRoute");
		p.addKey("SingledepotMixedFleetPND.EvaluateRoute");
		p.addAllowedValues("0");
		p.addAllowedValues("1");

		p.addExpectedValueDataType(this.intType);
		// Like LimitedOX, limited to '0' and '1' by both allowed values and an int range of 0 to
		// 1; default '1'.
		p.addRangeInt(0, 1);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleetPND.UseNOpt
		p = new PropertyItem("JOptAssistedMode.SingledepotMixedFleetPND.UseNOpt", "1");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleetPND.UseNOpt");
		p.addKey("SingledepotMixedFleetPND.UseNOpt");
		p.addAllowedValues("0");
		p.addAllowedValues("1");

		p.addExpectedValueDataType(this.intType);
		p.addRangeInt(0, 1);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleetPND.SegmentationRate
		p = new PropertyItem("JOptAssistedMode.SingledepotMixedFleetPND.SegmentationRate", "300");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleetPND.SegmentationRate");
		p.addKey("SingledepotMixedFleetPND.SegmentationRate");
		// Range 1 to Integer.MAX_VALUE with default 300, so 0 is below the minimum.
		p.addRangeInt(1, Integer.MAX_VALUE);

		p.addExpectedValueDataType(this.intType);

		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleetPND.EarlyArrivalTimeTolerance
		p = new PropertyItem("JOptAssistedMode.SingledepotMixedFleetPND.EarlyArrivalTimeTolerance", maxIntText);
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleetPND.EarlyArrivalTimeTolerance");
		p.addKey("SingledepotMixedFleetPND.EarlyArrivalTimeTolerance");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleetPND.EarlyArrivalTimeToleranceWhenLoaded
		p = new PropertyItem(
				"JOptAssistedMode.SingledepotMixedFleetPND.EarlyArrivalTimeToleranceWhenLoaded",
				"0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleetPND.EarlyArrivalTimeToleranceWhenLoaded");
		p.addKey("SingledepotMixedFleetPND.EarlyArrivalTimeToleranceWhenLoaded");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleetPND.LateArrivalTimeTolerance
		p = new PropertyItem("JOptAssistedMode.SingledepotMixedFleetPND.LateArrivalTimeTolerance", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleetPND.LateArrivalTimeTolerance");
		p.addKey("SingledepotMixedFleetPND.LateArrivalTimeTolerance");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleetPND.CapacityTolerance
		p = new PropertyItem("JOptAssistedMode.SingledepotMixedFleetPND.CapacityTolerance", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleetPND.CapacityTolerance");
		p.addKey("SingledepotMixedFleetPND.CapacityTolerance");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleetPND.MaxTimeTolerance
		p = new PropertyItem("JOptAssistedMode.SingledepotMixedFleetPND.MaxTimeTolerance", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleetPND.MaxTimeTolerance");
		p.addKey("SingledepotMixedFleetPND.MaxTimeTolerance");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleet.TraceLevel
		p = new PropertyItem("JOptAssistedMode.SingledepotMixedFleet.TraceLevel", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleet.TraceLevel");
		p.addKey("SingledepotMixedFleet.TraceLevel");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleet.CutoffDistance
		p = new PropertyItem("JOptAssistedMode.SingledepotMixedFleet.CutoffDistance", "0.0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleet.CutoffDistance");
		p.addKey("SingledepotMixedFleet.CutoffDistance");

		p.addExpectedValueDataType(this.doubleType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleet.EarlyArrivalTimeTolerance
		p = new PropertyItem("JOptAssistedMode.SingledepotMixedFleet.EarlyArrivalTimeTolerance", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleet.EarlyArrivalTimeTolerance");
		p.addKey("SingledepotMixedFleet.EarlyArrivalTimeTolerance");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleet.LateArrivalTimeTolerance
		p = new PropertyItem("JOptAssistedMode.SingledepotMixedFleet.LateArrivalTimeTolerance", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleet.LateArrivalTimeTolerance");
		p.addKey("SingledepotMixedFleet.LateArrivalTimeTolerance");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// DEPRECATED SingledepotMixedFleet.NOptLimit
		p = new PropertyItem("JOptAssistedMode.SingledepotMixedFleet.NOptLimit", maxIntText);
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.SingledepotMixedFleet.NOptLimit");
		p.addKey("SingledepotMixedFleet.NOptLimit");

		p.addExpectedValueDataType(this.intType);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// Relationships.cleanupLostRelations
		p = new PropertyItem("JOpt.Relationships.cleanupLostRelations", trueValue);
		p.setCategoryIdent(10);

		p.addKey("JOpt.Relationships.cleanupLostRelations");
		p.addKey("Relationships.cleanupLostRelations");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"If true (default), lost relations are cleaned up. This is a vital step. However, "
				+ "when turning off, the old stale library state is reached. It is strongly recommended to keep "
				+ "the value at true. It is marked as deprecated from the beginning on to signal that will dissapear "
				+ "in future core versions.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// StrictMultidepotMixedFleet.EarlyArrivalTimeTolerance
		p = new PropertyItem("JOptAssistedMode.StrictMultidepotMixedFleet.EarlyArrivalTimeTolerance", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.StrictMultidepotMixedFleet.EarlyArrivalTimeTolerance");
		p.addKey("StrictMultidepotMixedFleet.EarlyArrivalTimeTolerance");

		p.addExpectedValueDataType(this.intType);
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// StrictMultidepotMixedFleet.LateArrivalTimeTolerance
		p = new PropertyItem("JOptAssistedMode.StrictMultidepotMixedFleet.LateArrivalTimeTolerance", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.StrictMultidepotMixedFleet.LateArrivalTimeTolerance");
		p.addKey("StrictMultidepotMixedFleet.LateArrivalTimeTolerance");

		p.addExpectedValueDataType(this.intType);
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// StrictMultidepotMixedFleet.NOptLimit
		p = new PropertyItem("JOptAssistedMode.StrictMultidepotMixedFleet.NOptLimit", maxIntText);
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.StrictMultidepotMixedFleet.NOptLimit");
		p.addKey("StrictMultidepotMixedFleet.NOptLimit");

		p.addExpectedValueDataType(this.intType);
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// StrictMultidepotMixedFleet.TraceLevel
		p = new PropertyItem("JOptAssistedMode.StrictMultidepotMixedFleet.TraceLevel", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.StrictMultidepotMixedFleet.TraceLevel");
		p.addKey("StrictMultidepotMixedFleet.TraceLevel");

		p.addExpectedValueDataType(this.intType);
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// StrictSingledepotMixedFleet.CutoffDistance
		p = new PropertyItem("JOptAssistedMode.StrictSingledepotMixedFleet.CutoffDistance", "0.0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.StrictSingledepotMixedFleet.CutoffDistance");
		p.addKey("StrictSingledepotMixedFleet.CutoffDistance");

		p.addExpectedValueDataType(this.doubleType);
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// StrictSingledepotMixedFleet.EarlyArrivalTimeTolerance
		p = new PropertyItem("JOptAssistedMode.StrictSingledepotMixedFleet.EarlyArrivalTimeTolerance", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.StrictSingledepotMixedFleet.EarlyArrivalTimeTolerance");
		p.addKey("StrictSingledepotMixedFleet.EarlyArrivalTimeTolerance");

		p.addExpectedValueDataType(this.intType);
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// StrictSingledepotMixedFleet.LateArrivalTimeTolerance
		p = new PropertyItem("JOptAssistedMode.StrictSingledepotMixedFleet.LateArrivalTimeTolerance", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.StrictSingledepotMixedFleet.LateArrivalTimeTolerance");
		p.addKey("StrictSingledepotMixedFleet.LateArrivalTimeTolerance");

		p.addExpectedValueDataType(this.intType);
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// StrictMultidepotMixedFleet.CutoffDistance
		p = new PropertyItem("JOptAssistedMode.StrictMultidepotMixedFleet.CutoffDistance", "0.0");
		p.setCategoryIdent(10);

		p.addKey("JOptAssistedMode.StrictMultidepotMixedFleet.CutoffDistance");
		p.addKey("StrictMultidepotMixedFleet.CutoffDistance");

		p.addExpectedValueDataType(this.doubleType);
		p.setHidden(true);
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.PreOptimization.SA.Ratio
		p = new PropertyItem("JOpt.Algorithm.PreOptimization.SA.Ratio", "0.1");
		p.setCategoryIdent(10);

		p.addKey("JOpt.Algorithm.PreOptimization.SA.Ratio");
		p.addKey("Algorithm.PreOptimization.SA.Ratio");
		p.addKey("SA.Ratio");

		p.addExpectedValueDataType(doubleType);
		// Deprecated, range 0.0 to 1.0 with default 0.1.
		p.addRangeDouble(0.0, 1.0);
		p.addDescription(
				"SA.Ratio defines the number of individuals that are obtained from simulated annealing in percent from the total number of individuals.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.PreOptimization.SA.OnProgressOutPercentage
		p = new PropertyItem("JOpt.Algorithm.PreOptimization.SA.OnProgressOutPercentage", "1.0");
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.PreOptimization.SA.OnProgressOutPercentage");
		p.addKey("Algorithm.PreOptimization.SA.OnProgressOutPercentage");
		p.addKey("SA.OnProgressOutPercentage");

		p.addExpectedValueDataType(doubleType);
		// Same 0.0 to 1.0 range and 1.0 default as the GE progress item, but under its own SA
		// keys.
		p.addRangeDouble(0.0, 1.0);
		p.addDescription("By default the optimization reports an onProgress after 1.0% of progress."
				+ " Setting this property to 0.1, will cause the optimizer to report at every 0.1% percentage of progress.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.PreOptimization.SA.NumIterations
		p = new PropertyItem("JOpt.Algorithm.PreOptimization.SA.NumIterations", "150000");
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.PreOptimization.SA.NumIterations");
		p.addKey("Algorithm.PreOptimization.SA.NumIterations");
		p.addKey("SA.NumIterations");

		p.addExpectedValueDataType(intType);
		p.addRangeInt(0, Integer.MAX_VALUE);
		p.addDescription("SA.NumIterations defines the number of iterations for simulated annealing.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.Operator.2Opt.Threshold
		p = new PropertyItem("JOpt.Algorithm.Operator.2Opt.Threshold", "10");
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.Operator.2Opt.Threshold");
		p.addKey("Algorithm.Operator.2Opt.Threshold");
		p.addKey("Operator.2Opt.Threshold");
		// Shortest key '2Opt.Threshold', distinct from the bare '2Opt' key of the smoothing item
		// registered later.
		p.addKey("2Opt.Threshold");

		p.addExpectedValueDataType(intType);
		p.addRangeInt(0, Integer.MAX_VALUE);
		p.addDescription(
				"Defines the threshold for the 2Opt Operator. As the 2Opt Operator is quite "
				+ "performance hungry, the number of elements that are invoked in a common execution is "
				+ "limited to the 'Threshold'. A higher value than the default of 10 is beneficial in "
				+ "problems where the average number of nodes in a route is high. For example, a lot of nodes with short durations and short driving times.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.Algorithm.Relation.NestingLimit
		p = new PropertyItem("JOpt.Algorithm.Relation.NestingLimit", "100");
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.Relation.NestingLimit");
		p.addKey("Algorithm.Relation.NestingLimit");
		p.addKey("Relation.NestingLimit");

		p.addExpectedValueDataType(intType);
		p.addRangeInt(0, Integer.MAX_VALUE);
		p.addDescription(
				"During the evaluation of Network relations, a maximal nesting limit can be set"
				+ " (default 100). In case an illegal cycle occurs, or the relation nesting"
				+ " is simply too deep, the limit kicks in.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.Operator.RequireHoursOverlap
		p = new PropertyItem("JOpt.Algorithm.Operator.RequireHoursOverlap", trueValue);
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.Operator.RequireHoursOverlap");
		p.addKey("Algorithm.Operator.RequireHoursOverlap");
		p.addKey("Operator.RequireHoursOverlap");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"Operators only allow moves of nodes to different resources, "
				+ "if the workinghours of the target resource and the opening hours of the nodes is overlapping.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.Operator.SA.doForceReselect
		p = new PropertyItem("JOpt.Algorithm.Operator.SA.doForceReselect", trueValue);
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.Operator.SA.doForceReselect");
		p.addKey("Algorithm.Operator.SA.doForceReselect");
		p.addKey("Operator.SA.doForceReselect");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"True (default): If an operator during SA phase does not modify an existing solution, another operator is selected, "
						+ "up to JOpt.Algorithm.Operator.SA.numReselects selections per step. False: The step then ends without a move.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.Operator.SA.numReselects
		p = new PropertyItem("JOpt.Algorithm.Operator.SA.numReselects", "5");
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.Operator.SA.numReselects");
		p.addKey("Algorithm.Operator.SA.numReselects");
		p.addKey("Operator.SA.numReselects");

		p.addExpectedValueDataType(intType);
		// Range 0 to 100 with default 5. The description counts the first selection, so the
		// default allows the first operator plus up to four more per step.
		p.addRangeInt(0, 100);

		p.addDescription(
				"Maximal number of operator selections per SA step, the first selection included (default 5). "
				+ "Applies if JOpt.Algorithm.Operator.SA.doForceReselect is true.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.Operator.GE.doForceReselect
		p = new PropertyItem("JOpt.Algorithm.Operator.GE.doForceReselect", falseValue);
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.Operator.GE.doForceReselect");
		p.addKey("Algorithm.Operator.GE.doForceReselect");
		p.addKey("Operator.GE.doForceReselect");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"True: If an operator during GE phase does not modify an existing solution another operator will be selected additionally. ");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.Operator.GE.numReselects
		p = new PropertyItem("JOpt.Algorithm.Operator.GE.numReselects", "3");
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.Operator.GE.numReselects");
		p.addKey("Algorithm.Operator.GE.numReselects");
		p.addKey("Operator.GE.numReselects");

		p.addExpectedValueDataType(intType);
		p.addRangeInt(0, 20);
		p.addDescription(
				"Number of operator reselects (if reselect is allowed) during GE phase.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.PreOptimization.SA.StartingTemperature
		p = new PropertyItem("JOpt.Algorithm.PreOptimization.SA.StartingTemperature", "10.0");
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.PreOptimization.SA.StartingTemperature");
		p.addKey("Algorithm.PreOptimization.SA.StartingTemperature");
		p.addKey("PreOptimization.SA.StartingTemperature");
		p.addKey("SA.StartingTemperature");
		p.addKey("StartingTemperature");

		p.addExpectedValueDataType(doubleType);
		// Range 0.1 to 2.147483647E9, the double form of Integer.MAX_VALUE; the default 10.0 is
		// inside, and 0 falls under the minimum.
		p.addRangeDouble(0.1, 2.147483647E9);
		p.addDescription(
				"SA.StartingTemperature defines the starting temperature for simulated annealing.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.Algorithm.PreOptimization.SA.StartingTemperatureLoadedSnapshot
		p = new PropertyItem("JOpt.Algorithm.PreOptimization.SA.StartingTemperatureLoadedSnapshot", "0.1");
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.PreOptimization.SA.StartingTemperatureLoadedSnapshot");
		p.addKey("Algorithm.PreOptimization.SA.StartingTemperatureLoadedSnapshot");
		p.addKey("PreOptimization.SA.StartingTemperatureLoadedSnapshot");
		p.addKey("SA.StartingTemperatureLoadedSnapshot");
		p.addKey("StartingTemperatureLoadedSnapshot");

		p.addExpectedValueDataType(doubleType);
		p.addRangeDouble(0.1, 2.147483647E9);
		p.addDescription(
				"SA.StartingTemperatureLoadedSnapshot defines the starting temperature for simulated annealing after snapshot loading.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.PreOptimization.SA.CoolingRate
		p = new PropertyItem("JOpt.Algorithm.PreOptimization.SA.CoolingRate", "0.999985");
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.PreOptimization.SA.CoolingRate");
		p.addKey("Algorithm.PreOptimization.SA.CoolingRate");
		p.addKey("PreOptimization.SA.CoolingRate");
		p.addKey("SA.CoolingRate");
		p.addKey("CoolingRate");

		p.addExpectedValueDataType(doubleType);
		// The range keeps both 0 and 1 outside: 1.0E-10 up to 0.999999999999. The default 0.999985
		// is inside, and 1.0 would exceed the maximum.
		p.addRangeDouble(0.0000000001, 0.999999999999);
		p.addDescription("SA.CoolingRate defines the cooling of simulated annealing after each iteration.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.AutoFilter
		p = new PropertyItem("JOpt.AutoFilter", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter");
		p.addKey("AutoFilter");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Turns on or off the AutoFilter. The AutoFilter is able to sort out nodes that"
				+ " are violating the optimization too often.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.AutoFilter.useStrictFilterOnLastExecution
		p = new PropertyItem("JOpt.AutoFilter.useStrictFilterOnLastExecution", trueValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.useStrictFilterOnLastExecution");
		p.addKey("JOpt.useStrictFilterOnLastExecution");
		p.addKey("useStrictFilterOnLastExecution");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Enables the strict mode for the last execution of the autoFilter.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.AutoFilter.doNormalFiltering
		p = new PropertyItem("JOpt.AutoFilter.doNormalFiltering", trueValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.doNormalFiltering");
		p.addKey("JOpt.doNormalFiltering");
		p.addKey("doNormalFiltering");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"Disables the normal filtering if false. If strict filter is turned on, only the strict filter is executed once on usual last normal iteration.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.AutoFilter.useStrictFilterOnJobLevel
		p = new PropertyItem("JOpt.AutoFilter.useStrictFilterOnJobLevel", trueValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.useStrictFilterOnJobLevel");
		p.addKey("JOpt.useStrictFilterOnJobLevel");
		p.addKey("useStrictFilterOnJobLevel");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"If strict filter is turned on and this property is true (default) the "
						+ "strict filter also filters job level violations like relationship violations.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.AutoFilter.usePostOptimizationAfterStrictFiltering
		p = new PropertyItem("JOpt.AutoFilter.usePostOptimizationAfterStrictFiltering", trueValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.usePostOptimizationAfterStrictFiltering");
		p.addKey("JOpt.usePostOptimizationAfterStrictFiltering");
		p.addKey("usePostOptimizationAfterStrictFiltering");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"When false, jumps to the end of the currently running optimization algorithm after strict filtering.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.AutoFilter.canDisableNodeProtection
		p = new PropertyItem("JOpt.AutoFilter.canDisableNodeProtection", trueValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.canDisableNodeProtection");
		p.addKey("JOpt.canDisableNodeProtection");
		p.addKey("canDisableNodeProtection");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"The AutoFilter is allowed to remove the AutoFilterProtection of the nodes after the number of protected executions is reached.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.AutoFilter.tryAvoidSplittingJoinedClusters
		p = new PropertyItem("JOpt.AutoFilter.tryAvoidSplittingJoinedClusters", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.tryAvoidSplittingJoinedClusters");
		p.addKey("AutoFilter.tryAvoidSplittingJoinedClusters");
		p.addKey("tryAvoidSplittingJoinedClusters");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"The AutoFilter will try to keep nodes that are marked with joined visit duration, and part of a cluster, in the Optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.AutoFilter.tryGracefulNodeFiltering
		p = new PropertyItem("JOpt.AutoFilter.tryGracefulNodeFiltering", trueValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.tryGracefulNodeFiltering");
		p.addKey("AutoFilter.tryGracefulNodeFiltering");
		p.addKey("tryGracefulNodeFiltering");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
						"After finding nodes to be filtered, the AutoFilter checks if already unassigning a subset is sufficient to solve a violation => this way,"
								+ " the number of nodes getting unassigned can be reduced.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.AutoFilter.beforeFilteringResult
		p = new PropertyItem("JOpt.AutoFilter.beforeFilteringResult", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.beforeFilteringResult");
		p.addKey("AutoFilter.beforeFilteringResult");
		p.addKey("beforeFilteringResult");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Throw a result before attempting to filter nodes.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.AutoFilter.afterFilteringResult
		p = new PropertyItem("JOpt.AutoFilter.afterFilteringResult", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.afterFilteringResult");
		p.addKey("AutoFilter.afterFilteringResult");
		p.addKey("afterFilteringResult");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Throw a result after filtering nodes.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.AutoFilter.collectivePenalization.maxImportance
		p = new PropertyItem("JOpt.AutoFilter.collectivePenalization.maxImportance", "5");
		p.setCategoryIdent(8);

		p.addKey("JOpt.AutoFilter.collectivePenalization.maxImportance");
		p.addKey("AutoFilter.collectivePenalization.maxImportance");
		p.addKey("collectivePenalization.maxImportance");

		// Int with default 5 and no range; the description uses it as an importance threshold for
		// collective penalization.
		p.addExpectedValueDataType(this.intType);
		p.addDescription("In case of WorkingHours Exceedance and MaxDistance Exceedance, all nodes of a route "
				+ "can be penalized, which leads to a higher probability of not being assigned. For nodes "
				+ "with Importance above collectivePenalization.maxImportance "
				+ "this penalty is not added.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.CostAssessment.suppressInactiveFinalizedRouteCosts
		p = new PropertyItem("JOpt.CostAssessment.suppressInactiveFinalizedRouteCosts", trueValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.CostAssessment.suppressInactiveFinalizedRouteCosts");
		p.addKey("CostAssessment.suppressInactiveFinalizedRouteCosts");
		p.addKey("suppressInactiveFinalizedRouteCosts");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"Finalized/Inactive route-costs (only for restrictions on route and node level) does not "
						+ "account to the global total entity cost if true.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.CostAssessment.useAverageCost
		p = new PropertyItem("JOpt.CostAssessment.useAverageCost", falseValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.CostAssessment.useAverageCost");
		p.addKey("CostAssessment.useAverageCost");
		p.addKey("useAverageCost");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"The fitness cost of the Optimization is based on the average cost of all routes, instead of the sum if true.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.tryUseCluster2Opt
		p = new PropertyItem("JOpt.Algorithm.tryUseCluster2Opt", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.Algorithm.tryUseCluster2Opt");
		p.addKey("Algorithm.tryUseCluster2Opt");
		p.addKey("tryUseCluster2Opt");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"In case joined-visit-nodes are in use, a special cluster2Opt Algorithm can be used. This algorithm gives "
				+ "better results but uses comparably high computational effort. However, if no joined-visit-nodes are present"
				+ " this Operator is deactivated automatically.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Clustering.ResourceSplitValue
		p = new PropertyItem("JOpt.Clustering.ResourceSplitValue", "30");
		p.setCategoryIdent(3);

		p.addKey("JOpt.Clustering.ResourceSplitValue");
		p.addKey("Clustering.ResourceSplitValue");
		p.addKey("ResourceSplitValue");

		// Default 30 without a range. The '>0' in the description is text only, since no
		// addRangeInt call encodes it.
		p.addExpectedValueDataType(this.intType);

		p.addDescription(
				"The split value defines the maximal number of resources that can be part of a single cluster "
				+ "during the clustering construction. This number should be as high as possible (default 30). "
				+ "If the clustering seems to be stuck, this number should be reduced (>0).");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Clustering.ResourceDutyHoursSplitValue
		p = new PropertyItem("JOpt.Clustering.ResourceDutyHoursSplitValue", "10");
		p.setCategoryIdent(3);

		p.addKey("JOpt.Clustering.ResourceDutyHoursSplitValue");
		p.addKey("Clustering.ResourceDutyHoursSplitValue");
		p.addKey("ResourceDutyHoursSplitValue");

		p.addExpectedValueDataType(this.intType);

		p.addDescription(
				"The split value defines the maximal number of dutyhours that can be part of a single"
						+ " deputy resource inside a cluster during the clustering construction. This"
						+ " number should be as high as possible (default 10). If the clustering seems"
						+ " to be stuck, this number should be reduced (>0).");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.tryUseClusterInsertion
		p = new PropertyItem("JOpt.Algorithm.tryUseClusterInsertion", falseValue);
		p.setCategoryIdent(8);

		p.addKey("JOpt.Algorithm.tryUseClusterInsertion");
		p.addKey("Algorithm.tryUseClusterInsertion");
		p.addKey("tryUseClusterInsertion");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
					"In case joined-visit-nodes are in use, a special cluster insertion Algorithm can be used. This "
							+ "algorithm gives better results but uses comparably high computational effort. However, "
							+ "if no joined-visit-nodes are present this Operator is deactivated automatically.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Assisted
		p = new PropertyItem("JOpt.Assisted", trueValue);
		p.setCategoryIdent(3);

		p.addKey("JOpt.Assisted");
		p.addKey("Assisted");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
						"Turns on or off the assisted constructor. The assisted constructor is creating a starting solution for JOpt.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.PerformanceMode
		p = new PropertyItem("JOpt.PerformanceMode", falseValue);
		p.setCategoryIdent(3);

		p.addKey("JOpt.PerformanceMode");
		p.addKey("PerformanceMode");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Turns on or off the performance mode.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Clustering.AutoZoneCodeClusters
		p = new PropertyItem("JOpt.Clustering.AutoZoneCodeClusters", falseValue);
		p.setCategoryIdent(3);

		p.addKey("JOpt.Clustering.AutoZoneCodeClusters");
		p.addKey("Clustering.AutoZoneCodeClusters");
		p.addKey("AutoZoneCodeClusters");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("When using Clustering algorithms for construction, found clusters are automatically transformed to Zones.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);	
		
		// JOpt.ReassignNodesOnStartup
		p = new PropertyItem("JOpt.ReassignNodesOnStartup", falseValue);
		p.setCategoryIdent(3);

		p.addKey("JOpt.ReassignNodesOnStartup");
		p.addKey("ReassignNodesOnStartup");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("True: If a snapshot/json with an existing solution is loaded, additional nodes in the json-node definition are reassigned.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);	
	
		// JOpt.ReassignResourcesOnStartup
		p = new PropertyItem("JOpt.ReassignResourcesOnStartup", falseValue);
		p.setCategoryIdent(3);

		p.addKey("JOpt.ReassignResourcesOnStartup");
		p.addKey("ReassignResourcesOnStartup");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"True: If a snapshot/json with an existing solution is loaded, additional resoures in the json-node definition are reassigned.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);	

		// JOpt.Clustering.PenalizeZoneCodeCrossing
		p = new PropertyItem("JOpt.Clustering.PenalizeZoneCodeCrossing", falseValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.Clustering.PenalizeZoneCodeCrossing");
		p.addKey("Clustering.PenalizeZoneCodeCrossing");
		p.addKey("PenalizeZoneCodeCrossing");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"When nodes of different Zones are visited in direct succession are visited a penalty might be assigned.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Clustering.PenalizeZoneCodeCrossingMultiplier
		p = new PropertyItem("JOpt.Clustering.PenalizeZoneCodeCrossingMultiplier", "1.0");
		p.setCategoryIdent(2);

		p.addKey("JOpt.Clustering.PenalizeZoneCodeCrossingMultiplier");
		p.addKey("Clustering.PenalizeZoneCodeCrossingMultiplier");
		p.addKey("PenalizeZoneCodeCrossingMultiplier");

		p.addExpectedValueDataType(this.doubleType);

		p.addDescription(
				"When nodes of different Zones are visited in direct succession are visited a penalty might be assigned. "
				+ "PenlalizeZoneCodeCrossingMultiplier acts as factor for the assigned penalty cost.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Clustering.AutoZoneCodeClusters.isHard
		p = new PropertyItem("JOpt.Clustering.AutoZoneCodeClusters.isHard", falseValue);
		p.setCategoryIdent(3);

		p.addKey("JOpt.Clustering.AutoZoneCodeClusters.isHard");
		p.addKey("Clustering.AutoZoneCodeClusters.isHard");
		p.addKey("AutoZoneCodeClusters.isHard");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("When using Clustering algorithms for construction, and automatically transformation to Zones is enabled, either Zones can be hard or soft constrained.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);	

		// JOpt.Clustering.ShowDebugOutput
		p = new PropertyItem("JOpt.Clustering.ShowDebugOutput", falseValue);
		p.setCategoryIdent(3);

		p.addKey("JOpt.Clustering.ShowDebugOutput");
		p.addKey("Clustering.ShowDebugOutput");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("When using Clustering algorithms for construction, debug output will be show "
				+ "as status event when enabling with true.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Clustering.ReassignOrphanedNodes
		p = new PropertyItem("JOpt.Clustering.ReassignOrphanedNodes", trueValue);
		p.setCategoryIdent(3);

		p.addKey("JOpt.Clustering.ReassignOrphanedNodes");
		p.addKey("Clustering.ReassignOrphanedNodes");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("When using Clustering algorithms for construction, nodes that are orphaned after construction are reassigned.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.UnlocatedIdleTime
		p = new PropertyItem("JOpt.UnlocatedIdleTime", falseValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.UnlocatedIdleTime");
		p.addKey("UnlocatedIdleTime");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"True: Idle time is not arising at a particular node.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.InducedIdleTime.isCausingIdleTimeCost
		p = new PropertyItem("JOpt.InducedIdleTime.isCausingIdleTimeCost", trueValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.InducedIdleTime.isCausingIdleTimeCost");
		p.addKey("InducedIdleTime.isCausingIdleTimeCost");
		p.addKey("isCausingIdleTimeCost");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"True: Idle time that is induced by an event generates cost (default).");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.InducedIdleTime.min
		p = new PropertyItem("JOpt.InducedIdleTime.min", "60");
		p.setCategoryIdent(2);

		p.addKey("JOpt.InducedIdleTime.min");
		p.addKey("InducedIdleTime.min");

		p.addExpectedValueDataType(this.intType);
		// Range 0 to Integer.MAX_VALUE with default 60. The description recommends at least 60
		// seconds, but values from 0 lie within range.
		p.addRangeInt(0, Integer.MAX_VALUE);

		p.addDescription(
				"Minimal inducable idle time in seconds. To avoid the generation of very short event idle nodes, this value "
						+ "should be at least 60 seconds (1 minute) (default).");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.InducedIdleTime.max
		p = new PropertyItem("JOpt.InducedIdleTime.max", "7200");
		p.setCategoryIdent(2);

		p.addKey("JOpt.InducedIdleTime.max");
		p.addKey("InducedIdleTime.max");

		p.addExpectedValueDataType(this.intType);
		p.addRangeInt(0, Integer.MAX_VALUE);

		p.addDescription(
				"Maximal inducable idle time in seconds. 2*3600 seconds (2 hours) (default).");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.InducedIdleTime.addInsertionOperatorCoupling
		p = new PropertyItem("JOpt.InducedIdleTime.addInsertionOperatorCoupling", falseValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.InducedIdleTime.addInsertionOperatorCoupling");
		p.addKey("InducedIdleTime.addInsertionOperatorCoupling");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"True: After a cross insertion, the inserted node is evaluated if positioning an idle event node can solve "
					+ "a potential relationship violation .False is default.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.MovingEventNodes
		p = new PropertyItem("JOpt.MovingEventNodes", trueValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.MovingEventNodes");
		p.addKey("MovingEventNodes");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"True: Any EventNode (a node without a geo location) can move between nodes to avoid lateness and idle time.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.KeepZeroDriveForEventNodes
		p = new PropertyItem("JOpt.KeepZeroDriveForEventNodes", falseValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.KeepZeroDriveForEventNodes");
		p.addKey("KeepZeroDriveForEventNodes");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(falseValue);

		p.addDescription(
				"True: When an EventNode is allowed to move, distance and drivingtime stays at the subsequent node.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.AssistedMode
		p = new PropertyItem("JOpt.AssistedMode", "SINGLEDEPOT_MIXEDFLEET");
		p.setCategoryIdent(10);

		p.addKey("JOpt.AssistedMode");
		p.addKey("AssistedMode");
		p.addExpectedValueDataType(this.stringType);

		// Sixteen allowed values are listed for this deprecated string item; the default
		// SINGLEDEPOT_MIXEDFLEET is among them.
		p.addAllowedValues("SINGLEDEPOT");
		p.addAllowedValues("SINGLEDEPOT_MIXEDFLEET");
		p.addAllowedValues("STRICT_SINGLEDEPOT_MIXEDFLEET");
		p.addAllowedValues("STRICT_MULTIDEPOT_MIXEDFLEET");
		p.addAllowedValues("STRICT_MIXEDFLEET_XOR_RELATIONSHIPS");
		p.addAllowedValues("SINGLEDEPOT_MIXEDFLEET_PND");
		p.addAllowedValues("MULTIDEPOT_MIXEDFLEET_ARC_BASED");
		p.addAllowedValues("MULTIDEPOT_MIXEDFLEET");
		p.addAllowedValues("SINGLEDEPOT_MIXEDFLEET_PND_FUZZY");
		p.addAllowedValues("FUZZY_SINGLEDEPOT_MIXEDFLEET_PND");
		p.addAllowedValues("STRICT_SINGLEDEPOT_MIXEDFLEET_PND");
		p.addAllowedValues("STRICT_MULTIDEPOT_MIXEDFLEET_V2");
		p.addAllowedValues("DIGITAL_RESOURCES_MIXEDFLEET");
		p.addAllowedValues("CUSTOM");
		p.addAllowedValues("MULTIDEPOT");
		p.addAllowedValues("AUTO");

		p.addDescription("AssistedMode defines the algorithm that is used for creating a starting solution.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.AssistedMode.Auto.IncludeStrictAlgorithms
		p = new PropertyItem("JOpt.AssistedMode.Auto.IncludeStrictAlgorithms", falseValue);
		p.setCategoryIdent(10);

		p.addKey("JOpt.AssistedMode.Auto.IncludeStrictAlgorithms");
		p.addKey("AssistedMode.Auto.IncludeStrictAlgorithms");
		p.addKey("Auto.IncludeStrictAlgorithms");
		p.addKey("IncludeStrictAlgorithms");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		p.setHidden(true);
		p.addDescription("When using the AssistedMode in AutoMode by default strict algorithms are excluded."
				+ " We recommend to use the AutoFilter option instead. Anyway, if desired with this option the strict algorithms can be included."
				+ " Please keep in mind that potentially nodes are placed (and stay!) unassigned before the actual optimization starts.");

		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.JOptPopulationSize
		p = new PropertyItem("JOpt.JOptPopulationSize", "100");
		p.setCategoryIdent(5);

		p.addKey("JOpt.JOptPopulationSize");
		p.addKey("JOptPopulationSize");
		p.addKey("PopulationSize");

		p.addExpectedValueDataType(this.intType);
		// Range 1 to Integer.MAX_VALUE with default 100, so a population size of 0 is below the
		// minimum.
		p.addRangeInt(1, Integer.MAX_VALUE);

		p.addDescription("PopulationSize defines the fixed number of individuals that will be used during the optimization.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.JOptIntelliMode
		p = new PropertyItem("JOpt.JOptIntelliMode", trueValue);
		p.setCategoryIdent(10);

		p.addKey("JOpt.JOptIntelliMode");
		p.addKey("JOptIntelliMode");
		p.addKey("IntelliMode");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.setHidden(true);
		p.addDescription("DEPRECATED In Intelli mode JOpt will try to adjust its parameters based on the user problem.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOptLicense.InstanceCheckerPort
		p = new PropertyItem("JOptLicense.InstanceCheckerPort", "7110");
		p.setCategoryIdent(10);

		p.addKey("JOptLicense.InstanceCheckerPort");
		p.addKey("InstanceCheckerPort");
		p.addKey("CheckerPort");
		// Four keys down to the bare 'Port'; the item is an int with default 7110 and no range.
		p.addKey("Port");

		p.addExpectedValueDataType(this.intType);

		p.addDescription("The port for the license server.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOptLicense.CheckAutoLicensce
		p = new PropertyItem("JOptLicense.CheckAutoLicensce", trueValue);
		p.setCategoryIdent(10);

		p.addKey("JOptLicense.CheckAutoLicensce");
		p.addKey("CheckAutoLicensce");
		p.addKey("AutoLicensce");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("Shall JOpt check for the Mac address and create a potential valid key out of it?");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Multicore
		p = new PropertyItem("JOpt.Multicore", "1");
		p.setCategoryIdent(2);

		p.addKey("JOpt.Multicore");
		p.addKey("Multicore");
		p.addKey("Core");

		p.addExpectedValueDataType(this.intType);
		p.addAllowedValues("0");
		p.addAllowedValues("1");
		// Like LimitedOX, limited to 0 and 1 twice, by allowed values and by range; default 1.
		p.addRangeInt(0, 1);
		p.addDescription(
				"Enables or disables the JOpt multicore functionality. Enabling"
						+ " multicore only works if the used license is supporting this.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.plausibility.doInputCheck
		p = new PropertyItem("JOpt.plausibility.doInputCheck", trueValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.plausibility.doInputCheck");
		p.addKey("JOpt.doInputCheck");
		p.addKey("doInputCheck");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.setHidden(true);
		p.addDescription(
				"Property to turn on the structural integrity of the system created or user provided initial solution.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.plausibility.doInputCheck.doCapacityCheck
		p = new PropertyItem("JOpt.plausibility.doInputCheck.doCapacityCheck", trueValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.plausibility.doInputCheck.doCapacityCheck");
		p.addKey("JOpt.plausibility.doCapacityCheck");
		p.addKey("JOpt.doCapacityCheck");
		p.addKey("doCapacityCheck");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.setHidden(true);
		p.addDescription(
				"In case doInputCheck is true this setting can disable the capacity check of the available workingHours vs. the necessary total duration of all nodes.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOptExitCondition.Type
		p = new PropertyItem("JOptExitCondition.Type", jGC);
		p.setCategoryIdent(10);

		p.addKey("JOptExitCondition.Type");
		p.addKey("JOptExitCondition");
		p.addKey("ExitCondition.Type");

		p.addExpectedValueDataType(this.stringType);

		p.addAllowedValues("JOptCostConvergency");
		p.addAllowedValues("JOptGenerationCount");

		p.addDescription(
				"Use external cost converger instead."
						+ "DEPRECATED: JOpt will stop the optimization after a certain number"
						+ " of iterations (" + jGC + ")\n"
						+ "or when a convergency criteria is satisfied (JOptCostConvergency).");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOptExitCondition.JOptConvergencyCount
		p = new PropertyItem("JOptExitCondition.JOptConvergencyCount", "100");

		p.setCategoryIdent(10);

		p.addKey("JOptExitCondition.JOptConvergencyCount");
		p.addKey("JOptConvergencyCount");
		p.addKey("ConvergencyCount");

		p.addExpectedValueDataType(this.intType);
		p.addRangeInt(0, Integer.MAX_VALUE);

		// The only item in this class given a related property: a BIGGEREQUAL link to the
		// generation-count item with 1.0 as the last argument. checkPropertyRelations evaluates it
		// during a load. Because the item is in category 10, checkProperty stops at the
		// deprecation warning before checkRelations runs.
		p.addRelatedProp("JOptExitCondition.JOptGenerationCount", "BIGGEREQUAL", 1.0);
		p.addDescription("If 'convergencyCount > JOptConvergencyCount / "
				+ jGC + "*100.0' \n"
				+ "where convergecyCount is iterated if the lowest cost from a"
				+ " previous iteration in the optimization is higher than the cost from the next iteration.\n"
				+ "If the cost is not decreasing or is even getting higher convergencCount is set back to zero.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.InitialPopulationSizeMultiplier
		p = new PropertyItem("JOpt.InitialPopulationSizeMultiplier", "1.0");

		p.setCategoryIdent(10);

		p.addKey("JOpt.InitialPopulationSizeMultiplier");
		// This differently spelled full name is registered as its own key, next to two more forms
		// with a StartingPopulation wording.
		p.addKey("JOpt.IntialPopulationSizeMultiplier");
		p.addKey("JOpt.JOptStartingPopulationSizeMultiplier");
		p.addKey("StartingPopulationSizeMultiplier");

		p.addExpectedValueDataType(this.doubleType);

		// Range 1.0 to 1.0E7; the default 1.0 sits on the lower bound, so a multiplier below 1
		// falls under the minimum.
		p.addRangeDouble(1.0, 1.0E7);
		p.setHidden(true);
		p.addDescription("For the first population JOpt can create more individuals than defined in PopulationSize."
				+ " JOpt.InitialPopulationSizeMultiplier*PopulationSize is the number of individuals that are used for the first population."
				+ " JOpt then selects the best individuals from this starting population until it reached the PopulationSize.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Algorithm.PreOptimization.SA.MultipleInitialIndividuums
		p = new PropertyItem("JOpt.Algorithm.PreOptimization.SA.MultipleInitialIndividuums", trueValue);

		// Deprecated and hidden boolean with only two keys, default TRUE.
		p.setCategoryIdent(10);

		p.addKey("JOpt.Algorithm.PreOptimization.SA.MultipleInitialIndividuums");
		p.addKey("MultipleInitialIndividuums");

		p.addExpectedValueDataType(this.booleanType);

		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		p.setHidden(true);
		p.addDescription("Turn on or off the SA.MultipleInitialIndividuums option.\n" + 
				"If set to true the simulated annealing algorithm will give back multiple solutions instead of one.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.ContinuousOptimization.MinNodeCount
		p = new PropertyItem("JOpt.ContinuousOptimization.MinNodeCount", "1");
		p.setCategoryIdent(10);

		p.addKey("JOpt.ContinuousOptimization.MinNodeCount");
		p.addKey("ContinuousOptimization.MinNodeCount");
		p.addKey("MinNodeCount");
		p.addExpectedValueDataType(this.intType);
		p.addRangeInt(1, Integer.MAX_VALUE);
		p.setHidden(true);

		p.addDescription("By default JOpt starts in listener mode in ContininousOptimization.\n" + 
				"The 'real' optimization will be started when at least a certain number of nodes and resources are present.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.ContinuousOptimization.MinResCount
		p = new PropertyItem("JOpt.ContinuousOptimization.MinResCount", "1");
		p.setCategoryIdent(10);

		p.addKey("JOpt.ContinuousOptimization.MinResCount");
		p.addKey("ContinuousOptimization.MinResCount");
		p.addKey("MinResCount");
		p.addExpectedValueDataType(this.intType);
		p.addRangeInt(1, Integer.MAX_VALUE);
		p.setHidden(true);

		p.addDescription("By default JOpt starts in listener mode in ContininousOptimization.\n" + 
				"The 'real' optimization will be started when at least a certain number of nodes and resources are present.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.IntermediateStage.ThrowResults
		p = new PropertyItem("JOpt.IntermediateStage.ThrowResults", falseValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.IntermediateStage.ThrowResults");
		p.addKey("IntermediateStage.ThrowResults");
		p.addKey("Stage.ThrowResults");
	
		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		
		p.addDescription("Do we want to have a result after each optimization stage?");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.Lockdown.LockdownUnchangedRoutes
		p = new PropertyItem("JOpt.Lockdown.LockdownUnchangedRoutes", trueValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.Lockdown.LockdownUnchangedRoutes");
		p.addKey("Lockdown.LockdownUnchangedRoutes");
		p.addKey("LockdownUnchangedRoutes");
	
		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		
		p.setHidden(true);
		p.addDescription("TRUE: The Optimizer attempts to lockdown unchanged routes, also the lockdowntime did not change.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.Lockdown.Blockpillar.startOffset
		p = new PropertyItem("JOpt.Lockdown.Blockpillar.startOffset", "0");
		p.setCategoryIdent(2);

		p.addKey("JOpt.Lockdown.Blockpillar.startOffset");
		p.addKey("Lockdown.Blockpillar.startOffset");
		p.addKey("Blockpillar.startOffset");
	
		p.addExpectedValueDataType(this.intType);
		
		p.setHidden(true);
		p.addDescription("During block pillar creation the start is shifted by this value (millis).");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.Lockdown.Blockpillar.endOffset
		p = new PropertyItem("JOpt.Lockdown.Blockpillar.endOffset", "0");
		p.setCategoryIdent(2);

		p.addKey("JOpt.Lockdown.Blockpillar.endOffset");
		p.addKey("Lockdown.Blockpillar.endOffset");
		p.addKey("Blockpillar.endOffset");
	
		p.addExpectedValueDataType(this.intType);
		
		p.setHidden(true);
		p.addDescription("During block pillar creation the end is shifted by this value (millis).");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.CapacityDegradation.TreatSameLocationsAsOne
		p = new PropertyItem("JOpt.CapacityDegradation.TreatSameLocationsAsOne", falseValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.CapacityDegradation.TreatSameLocationsAsOne");
		p.addKey("CapacityDegradation.TreatSameLocationsAsOne");
		p.addKey("TreatSameLocationsAsOne");
	
		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		
		p.addDescription("TRUE: If multiple nodes are within the same route and sharing the same location (same matrix ID)\n"
				+ " the capacity degradation will be calculated as if it only one node.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.JointVisitDuration.maxRadiusMeter
		p = new PropertyItem("JOpt.JointVisitDuration.maxRadiusMeter", "10.0");
		p.setCategoryIdent(2);

		p.addKey("JOpt.JointVisitDuration.maxRadiusMeter");
		p.addKey("JointVisitDuration.maxRadiusMeter");
	
		p.addExpectedValueDataType(this.doubleType);
		// Range 0.0 to Double.MAX_VALUE with default 10.0, so only negative radii fall outside.
		p.addRangeDouble(0.0, Double.MAX_VALUE);
		
		p.addDescription("Below the maxRadius a joint visitDuration is triggered if this concept is enabled for a Node.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.JointVisitDuration.routeTimeBonusFactor
		p = new PropertyItem("JOpt.JointVisitDuration.routeTimeBonusFactor", "0.0");
		p.setCategoryIdent(2);

		p.addKey("JOpt.JointVisitDuration.routeTimeBonusFactor");
		p.addKey("JointVisitDuration.routeTimeBonusFactor");

		p.addExpectedValueDataType(this.doubleType);
		p.addRangeDouble(0.0, 100.0);
		
		p.addDescription("If a joint node is successfully scheduled, decrease usual RouteTimeCost by routeTimeFactor.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.PlausibilityGuard.PropertyChecker.Active
		p = new PropertyItem("JOpt.PlausibilityGuard.PropertyChecker.Active", trueValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.PlausibilityGuard.PropertyChecker.Active");
		p.addKey("PlausibilityGuard.PropertyChecker.Active");
		p.addKey("PropertyChecker.Active");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		
		p.addDescription("TRUE: The propertychecker is activated. This is the default behaviour.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.PlausibilityGuard.OptimizationElementChecker.Active
		p = new PropertyItem("JOpt.PlausibilityGuard.OptimizationElementChecker.Active", trueValue);
		p.setCategoryIdent(10);

		p.addKey("JOpt.PlausibilityGuard.OptimizationElementChecker.Active");
		p.addKey("PlausibilityGuard.OptimizationElementChecker.Active");
		p.addKey("OptimizationElementChecker.Active");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		
		p.addDescription("TRUE: The OptimizationElementChecker is activated. This is the default behaviour.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.PlausibilityGuard.OptimizationElementChecker.AllowResourceCloning
		p = new PropertyItem("JOpt.PlausibilityGuard.OptimizationElementChecker.AllowResourceCloning", trueValue);
		p.setCategoryIdent(10);

		p.addKey("JOpt.PlausibilityGuard.OptimizationElementChecker.AllowResourceCloning");
		p.addKey("PlausibilityGuard.OptimizationElementChecker.AllowResourceCloning");
		p.addKey("OptimizationElementChecker.AllowResourceCloning");
		p.addKey("AllowResourceCloning");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		
		p.addDescription("TRUE: It is allowed to clone a resource.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.FlexibleWorkingHours.Margin
		p = new PropertyItem("JOpt.FlexibleWorkingHours.Margin", "0");
		p.setCategoryIdent(10);

		p.addKey("JOpt.FlexibleWorkingHours.Margin");
		p.addKey("FlexibleWorkingHours.Margin");

		p.addExpectedValueDataType(intType);
		p.addRangeInt(0, Integer.MAX_VALUE);

		p.addDescription("All resources are affected by this property. The working hours are allowed to be shifted by this margin defined in seconds.\n"
				+ " At the moment this feature is experimental.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOptExitCondition.JOptMinCostImprovement
		p = new PropertyItem("JOptExitCondition.JOptMinCostImprovement", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptExitCondition.JOptMinCostImprovement");
		p.addKey("JOptMinCostImprovement");
				
		p.addExpectedValueDataType(this.intType);
		p.addRangeInt(0, Integer.MAX_VALUE);

		p.addDescription("In JOpt the base unit of cost is defined in meters. For being considered to be an improved route this minimal cost improvement has " + 
				"to be performed otherwise JOpt judges the route as not improved and easier converges.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOptExitCondition.JOptMinCostImprovementPercentage
		p = new PropertyItem("JOptExitCondition.JOptMinCostImprovementPercentage", "0");
		p.setCategoryIdent(10);

		p.addKey("JOptExitCondition.JOptMinCostImprovementPercentage");
		p.addKey("JOptMinCostImprovementPercentage");
				
		p.addExpectedValueDataType(this.doubleType);
		p.addRangeDouble(0.0, 100.0);

		p.addDescription("In JOpt the base unit of cost is defined in meters. For being considered to be an improved route this minimal cost improvement has " + 
				"to be performed otherwise JOpt judges the route as not improved and easier converges.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.HardConstraint.ExternalWorkorder.EveryEventNodeIsExternalWorkorder
		p = new PropertyItem("JOpt.HardConstraint.ExternalWorkorder.EveryEventNodeIsExternalWorkorder", falseValue);
		p.setCategoryIdent(10);

		p.addKey("JOpt.HardConstraint.ExternalWorkorder.EveryEventNodeIsExternalWorkorder");
		p.addKey("HardConstraint.ExternalWorkorder.EveryEventNodeIsExternalWorkorder");
		p.addKey("ExternalWorkorder.EveryEventNodeIsExternalWorkorder");
		p.addKey("EveryEventNodeIsExternalWorkorder");
		
		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		
		p.addDescription("DEPRECATED - TRUE: An eventNode will be treated as external work order.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.HardConstraint.ExternalWorkorder.EventNodeHcResolveMode
		p = new PropertyItem("JOpt.HardConstraint.ExternalWorkorder.EventNodeHcResolveMode", "0");
		p.setCategoryIdent(10);

		p.addKey("JOpt.HardConstraint.ExternalWorkorder.EventNodeHcResolveMode");
		p.addKey("ExternalWorkorder.EventNodeHcResolveMode");
		p.addKey("EventNodeHcResolveMode");
		
		p.addExpectedValueDataType(this.intType);
		// Range 0 to 5 with default 0 on the lower bound; the item is deprecated and hidden.
		p.addRangeInt(0, 5);
		
		p.setHidden(true);
		p.addDescription("DEPRECATED This will control the behaviour how an arising hard constraint violation is resolved for all eventNodes "
				+ "that were set to be external workOrders => Only makes sense together with property 'EveryEventNodeIsExternalWorkorder' = TRUE.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.ResourceCalendar.ResourceCalendarItem.TransformEventNodeIntoCalendarEvent
		p = new PropertyItem("JOpt.ResourceCalendar.ResourceCalendarItem.TransformEventNodeIntoCalendarEvent", falseValue);
		p.setCategoryIdent(10);

		p.addKey("JOpt.ResourceCalendar.ResourceCalendarItem.TransformEventNodeIntoCalendarEvent");
		p.addKey("ResourceCalendar.ResourceCalendarItem.TransformEventNodeIntoCalendarEvent");
		p.addKey("ResourceCalendarItem.TransformEventNodeIntoCalendarEvent");
		p.addKey("TransformEventNodeIntoCalendarEvent");
		
		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		
		p.addDescription("DEPRECATED TRUE: An eventNode will be treated as calendar event.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
				
		// JOpt.CostAssessment.AssessorType
		p = new PropertyItem("JOpt.CostAssessment.AssessorType", "FULL");
		p.setCategoryIdent(10);

		p.addKey("JOpt.CostAssessment.AssessorType");
		p.addKey("CostAssessment.AssessorType");
		p.addKey("AssessorType");

		p.addExpectedValueDataType(this.stringType);
		p.addAllowedValues("FULL");
		p.addAllowedValues("SELECTIVE");

		p.setHidden(true);
		p.addDescription("DEPRECATED AssessorType defines the way the CA works.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.ResourceCalendar.SearchStrategy
		p = new PropertyItem("JOpt.ResourceCalendar.SearchStrategy", "LOCAL");
		p.setCategoryIdent(10);

		p.addKey("JOpt.ResourceCalendar.SearchStrategy");
		p.addKey("ResourceCalendar.SearchStrategy");
		p.addKey("SearchStrategy");

		p.addExpectedValueDataType(this.stringType);
		p.addAllowedValues("FULL");
		p.addAllowedValues("LOCAL");
		p.addAllowedValues("DEACTIVATE");
		p.setHidden(true);
		p.addDescription("DEPRECATED Search Strategy for CalendarItemEvents.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
				
		// JOpt.Algorithm.PreOptimization.SA.NumRepetitions
		p = new PropertyItem("JOpt.Algorithm.PreOptimization.SA.NumRepetitions", "1");
		p.setCategoryIdent(4);

		p.addKey("JOpt.Algorithm.PreOptimization.SA.NumRepetitions");
		// This alternative spelling is registered as its own key, so it resolves to the same item
		// as the full name.
		p.addKey("JOpt.Algorithm.PreOptimization.SA.NumRepetions");
		p.addKey("Algorithm.PreOptimization.SA.NumRepetitions");
		p.addKey("SA.NumRepetitions");
		
		p.addExpectedValueDataType(this.intType);
		// Range 1 to Integer.MAX_VALUE with the default 1 on the lower bound.
		p.addRangeInt(1, Integer.MAX_VALUE);
		
		p.addDescription("SA.NumRepetitions defines the number of cycles for simulated annealing.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.CO.AutoSyncJoptTime
		p = new PropertyItem("JOpt.CO.AutoSyncJoptTime", falseValue);
		p.setCategoryIdent(9);

		p.addKey("JOpt.CO.AutoSyncJoptTime");
		p.addKey("CO.AutoSyncJoptTime");
		p.addKey("AutoSyncJoptTime");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		p.setHidden(true);
		p.addDescription(
				"Property for enabling and disabling the autoUpdate of the JOpt time and the underlaying 'now' time.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.CO.ActiveTimeTrigger
		p = new PropertyItem("JOpt.CO.ActiveTimeTrigger", falseValue);
		p.setCategoryIdent(9);

		p.addKey("JOpt.CO.ActiveTimeTrigger");
		p.addKey("CO.ActiveTimeTrigger");
		p.addKey("ActiveTimeTrigger");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		p.setHidden(true);
		p.addDescription(
				"Property for enabling and disabling the execution of time managers.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOpt.ExternalStay.StayFreeHours
		p = new PropertyItem("JOpt.ExternalStay.StayFreeHours", "14.0");
		p.setCategoryIdent(10);

		p.addKey("JOpt.ExternalStay.StayFreeHours");
		p.addKey("ExternalStay.StayFreeHours");
		p.addKey("StayFreeHours");

		p.addExpectedValueDataType(this.doubleType);
		// Range 1.0 to Double.MAX_VALUE with default 14.0, the 14 hours named in the description.
		p.addRangeDouble(1.0, Double.MAX_VALUE);
		p.setHidden(true);
		p.addDescription("If a resource is not going back to a base there is a certain time it can stay at the external point before costs are arising. "
				+ "By default this is 14 hours of free time. After staying longer "
				+ "overtime costs is assumed. This should avoid e.g. a case in which a resource arrives at "
				+ "Friday at a Hotel and stays there until Monday.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// DebugMode.NodeChecking 
		p = new PropertyItem("JOpt.DebugMode.NodeChecking", trueValue);
		p.setCategoryIdent(2);

		p.addKey("JOpt.DebugMode.NodeChecking");
		p.addKey("DebugMode.NodeChecking");
		p.addKey("NodeChecking");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);
		p.addDescription("If set to true this property is highly spoiling the performance of JOpt. Whenever a new generation is created"
				+ " each individual is checked afterwards concerning its length.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// JOptSmoothing.2Opt
		p = new PropertyItem("JOptSmoothing.2Opt", trueValue);
		p.setCategoryIdent(10);

		p.addKey("JOptSmoothing.2Opt");
		p.addKey("2Opt");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("TRUE: Use 2Opt as post optimization step.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOptSmoothing.JOptAverageRouteSize 
		p = new PropertyItem("JOptSmoothing.JOptAverageRouteSize", "30");
		p.setCategoryIdent(10);

		p.addKey("JOptSmoothing.JOptAverageRouteSize");
		p.addKey("Smoothing.JOptAverageRouteSize");
		p.addKey("JOptAverageRouteSize");

		p.addExpectedValueDataType(this.intType);
		// Range 5 to 500 with default 30 inside it.
		p.addRangeInt(5, 500);

		p.addDescription("Number of maximum iterations that will be performed in 2Opt step.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOptSmoothing.Max2OptIterations 
		p = new PropertyItem("JOptSmoothing.Max2OptIterations", "Integer.MAX_VALUE");
		p.setCategoryIdent(10);

		p.addKey("JOptSmoothing.Max2OptIterations");
		p.addKey("Smoothing.Max2OptIterations");
		p.addKey("Max2OptIterations");

		p.addExpectedValueDataType(this.intType);
		p.addRangeInt(0, Integer.MAX_VALUE);

		p.addDescription("Number of maximum iterations that will be performed in 2Opt step.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);

		// JOpt.PillarGeneration.AutoCreateIdlePillars
		p = new PropertyItem("JOpt.PillarGeneration.AutoCreateIdlePillars", falseValue);
		p.setCategoryIdent(10);

		p.addKey("JOpt.PillarGeneration.AutoCreateIdlePillars");
		p.addKey("PillarGeneration.AutoCreateIdlePillars");
		p.addKey("AutoCreateIdlePillars");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("TRUE: The Optimizer can create idle time pillars on the fly if necessary.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
		
		// DEPRECATEDTESTPROP
		p = new PropertyItem("JOpt.DEPRECATEDTESTPROP", "1");
		p.setCategoryIdent(10);

		p.addKey("JOpt.DEPRECATEDTESTPROP");
		p.addExpectedValueDataType(this.intType);
		p.setHidden(true);
		p.addDescription("");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);		
		
	}

	/**
	 * Registers the only category 0 item. The constructor calls it after
	 * registerDefaultProperties, which makes the item the last element of propertyItems. It is
	 * package-private; a second call would replace the map entry but append a second object to the
	 * list.
	 */
	void registerEntityValidationProperty() {

		PropertyItem p = new PropertyItem("JOpt.EntityValidation.Debug", falseValue);
		// Category 0 gets no special treatment here, so this item passes all four checks in
		// checkProperty like any non-deprecated item.
		p.setCategoryIdent(0);

		p.addKey("JOpt.EntityValidation.Debug");
		p.addKey("EntityValidation.Debug");

		p.addExpectedValueDataType(this.booleanType);
		p.addAllowedValues(trueValue);
		p.addAllowedValues(falseValue);

		p.addDescription("TRUE: Post Step Manager debug mode.");
		itemsByName.put(p.getValidatedPropName(), p);
		propertyItems.add(p);
	}
	
}
