/*
 * Holds one configurable property's definition (default value, expected type, allowed values,
 * ranges, alias keys and relations to other properties) and validates a user-supplied name and
 * value against it. calculateBestMatch scores a user name against the alias keys by
 * case-insensitive edit distance. checkDataValue parses the user value, or snaps it to an allowed
 * value, and stores the result in validatedPropertyValue, falling back to the default.
 * checkUsesableRange then clamps that value into a configured range, and checkPropertyRelations
 * compares it with related properties taken from a user map or a default map. Each step records
 * its outcome in flag fields that callers read afterwards.
 */
package com.valtavo.jopt.framework.inputplausibility.properties.validation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * 
 * This class contains the main information used for the input plausibility and validation.
 * 
 */
public class PropertyItem implements Cloneable 
{
	/** Category for miscellaneous properties. */
	public static final int CATEGORY_MISC = 0;
	/** Category for system specific properties. */
	public static final int CATEGORY_SYSTEM = 1;
	/** Category for general optimization setup properties. */
	public static final int CATEGORY_OPTIMIZATION_GENERAL_SETUP = 2;
	/** Category for optimization constructor specific properties. */
	public static final int CATEGORY_OPTIMIZATION_CONSTRUCTION = 3;
	/** Category for optimization pre optimization specific properties. */
	public static final int CATEGORY_OPTIMIZATION_PRE_OPTIMIZATION_SETUP = 4;
	/** Category for genetic (actually genetic and evolution) specific properties. */
	public static final int CATEGORY_OPTIMIZATION_GENETIC_SETUP = 5;
	/** Category for optimization 2opt specific properties. */
	public static final int CATEGORY_OPTIMIZATION_2OPT = 6;
	/** Category for optimization entitiy weights specific properties. */
	public static final int CATEGORY_OPTIMIZATION_WEIGHTS = 7;
	/** Category for optimization auto-filter specific properties. */
	public static final int CATEGORY_OPTIMIZATION_AUTOFILTER = 8;
	/** Category for cost assessor setup specific properties. */
	public static final int CATEGORY_OPTIMIZATION_CO_SETUP = 9;
	/** Category for optimization (deprecated) specific properties. */
	public static final int CATEGORY_OPTIMIZATION_DEPRECATED = 10;
	public static final int CATEGORY_INJECTION = 11;
	
	/**
	 * validatedPropName is the canonical name, and addKey maps every alias to it.
	 * validatedPropertyValue is written only by checkDataValue and checkUsesableRange, and the
	 * range and relation checks read it, so checkDataValue must run first.
	 */
	private String validatedPropName;
	private String validatedPropertyValue;

	/**
	 * Raw name and value as received by calculateBestMatch and checkDataValue.
	 */
	private String unvalidatedPropname;
	private String unvalidatedPropertyValue;

	/**
	 * Compared case-insensitively with "int", "double", "String" and "boolean" by checkDataValue
	 * and checkSingleRelation; any other text makes checkDataValue flag a wrong value type.
	 */
	private String expectedValueType;

	//allowed data values
	private ArrayList<String> allowedValues = new ArrayList<String>();
	/**
	 * Set by addAllowedValues; checkDataValue tests the list itself, not this flag.
	 */
	private boolean hasAllowedValues = false;

	/**
	 * Keyed by the related property's name, so a second relation to the same property replaces the
	 * first one.
	 */
	private Map<String, RelatedPropertyRelation> relatedPropsMap = new HashMap<String, RelatedPropertyRelation>();
	private boolean hasRelatedProps = false;
	/**
	 * Only ever set to true by checkSingleRelation; nothing in this class sets it back to false.
	 */
	private boolean hasAtLeastOneRelationError = false;

	//data type identifiers
	private String doubleIdent = "double";
	/**
	 * Type identifiers are compared with equalsIgnoreCase; FALSE_TAG is the false text written
	 * when a boolean input is snapped to "0" or "1".
	 */
	private String booleanIdent = "boolean";
	private static final String FALSE_TAG = "FALSE";
	
	//property names
	private HashMap<String, String> propNameMap = new HashMap<String, String>();
	
	/**
	 * While hasPropDescription is false, getDescription returns a fixed placeholder text.
	 */
	private String propDescription;
	private boolean hasPropDescription = false;

	/**
	 * Smallest edit distance found so far by calculateBestMatch. It starts at Integer.MAX_VALUE,
	 * meaning nothing has been compared yet, and is only ever lowered, so reset() must run before
	 * another user name is scored.
	 */
	private int minEditDistanceObject = Integer.MAX_VALUE;
	private boolean hasExactMatchPropname = false;
	/**
	 * Set by checkDataValue; for String and boolean types it stays true unless an allowed value
	 * matches exactly.
	 */
	private boolean hasWrongValueType = false;

	/**
	 * Set by checkUsesableRange when it clamped the value down to the maximum (too big) or up to
	 * the minimum (too small).
	 */
	private boolean hasRangeProblemToBig = false;
	private boolean hasRangeProblemToSmall = false;

	/**
	 * Range bounds are inclusive; when both an int range and a double range are set,
	 * checkUsesableRange uses only the int range.
	 */
	private boolean hasIntRange = false;
	private int intMin;
	private int intMax;

	private boolean hasDoubleRange = false;
	private double doubleMin;
	private double doubleMax;

	//default/in use values
	private String defaultValue;
	/**
	 * actualValue is seeded with the default by the two-argument constructor and is what toString
	 * prints; the hidden flag and the category are only stored here.
	 */
	private String actualValue = "";
	private boolean isHiddenProperty = false;
	private int categoryIdent = CATEGORY_MISC;
	
	//whether data values get validated
	private boolean allowCheckingDataValues = true;
	
	/**
	 * Track the shortest alias passed to addKey, for toString; shortestKey stays empty until
	 * addKey is first called.
	 */
	boolean isFirstKeyAdd = true;
	String shortestKey = "";

	// used to obtain a synchronized value for this property by its name
	private Function<String,String> getterFunction;
	
	/**
	 * Leaves name, default value and expected type null; only the two-argument constructor seeds
	 * actualValue with the default.
	 */
	public PropertyItem() {
	}

	public PropertyItem(String propName, String propValue) {
		validatedPropName = propName;
		defaultValue = propValue;
		
		this.setActualValue(defaultValue);
	}

	public String getValidatedPropName() {
		return validatedPropName;
	}

	/**
	 * super.clone makes a shallow copy, so the clone shares allowedValues, relatedPropsMap and the
	 * alias map with this item.
	 */
	public Object copy() throws CloneNotSupportedException {

		return super.clone();
	}

	/**
	 * Example: shortest key a with actual value 5 prints a = "5".
	 */
	@Override
	public String toString() {
		return shortestKey+" = \""+actualValue+"\"";
	}
	
	public int getCategoryIdent() {
		return categoryIdent;
	}
	public void setCategoryIdent(int categoryIdent) {
		this.categoryIdent = categoryIdent;
	}

	public void setActualValue(String value) {
		this.actualValue = value;
	}

	public String getActualValue() {
		return actualValue;
	}

	public void setHidden(boolean set) {
		this.isHiddenProperty = set;
	}

	public boolean isHidden() {
		return this.isHiddenProperty;
	}

	/**
	 * Returns the same field as getValidatedPropName and getValidatedPropertyName.
	 */
	public String getDefaultKey() {
		return this.validatedPropName;
	}	
	public String getDefaultValue() {
		return this.defaultValue;
	}
	public String getDescription() {
		if(this.hasPropDescription()) {
			return this.getPropDescription();
		}else {
			return "No description available";
		}
	}

	/**
	 * Returns the live list, so changes made by the caller alter this item's allowed values.
	 */
	public List<String> getAllowedValues() {
		return this.allowedValues;
	}

	public String getExpectedValueType() {
		return this.expectedValueType;
	}

	public boolean hasIntRange() {
		return hasIntRange;
	}

	public int getIntMin() {
		return intMin;
	}

	public int getIntMax() {
		return intMax;
	}

	public boolean hasDoubleRange() {
		return hasDoubleRange;
	}

	public double getDoubleMin() {
		return doubleMin;
	}

	public double getDoubleMax() {
		return doubleMax;
	}

	public String getValidatedPropertyName() {
		return validatedPropName;
	}

	/**
	 * The first key always becomes shortestKey; a later key replaces it only if strictly shorter,
	 * so among aliases of equal length the earlier one wins. Adding an existing key again only
	 * rewrites its map entry.
	 */
	public void addKey(String newKey) {
		//get shortest name
		if(isFirstKeyAdd) {
			isFirstKeyAdd = false;
			shortestKey = newKey;
		}else {
			if(shortestKey.length() > newKey.length()) {
				shortestKey = newKey;
			}
		}
		
		this.propNameMap.put(newKey, validatedPropName);
	}
	
	public void addExpectedValueDataType(String dataType) {
		this.expectedValueType = dataType;
	}
	
	/**
	 * Duplicates are kept; checkDataValue stops at the first exact match.
	 */
	public void addAllowedValues(String allowedVal) {
		this.setHasAllowedValues(true);
		allowedValues.add(allowedVal);
	}

	public void addDescription(String description) {
		this.setHasPropDescription(true);
		this.setPropDescription(description);
	}

	public void addRangeInt(int min, int max) {
		hasIntRange = true;
		intMin = min;
		intMax = max;
	}

	public void addRangeDouble(double min, double max) {
		hasDoubleRange = true;
		doubleMin = min;
		doubleMax = max;

	}

	/**
	 * Reads validatedPropertyValue, so checkDataValue must have filled it; text that does not
	 * parse as an int or a double throws NumberFormatException. Example with int range 1..10: "15"
	 * becomes "10" with the too-big flag, "0" becomes "1" with the too-small flag, and "5" is left
	 * as is.
	 */
	public void checkUsesableRange() {
		int intValueOfProperty = 0;

		//does the property have an integer value?
		if(hasIntRange) {

			// to handle the well known integer limit as value
			if(this.getValidatedPropertyValue().equals("Integer.MAX_VALUE")) {
				// Integer.parseInt would throw on this text, so it is mapped directly to the int
				// limit.
				intValueOfProperty = Integer.MAX_VALUE;
			}else {
				intValueOfProperty = Integer.parseInt(this.getValidatedPropertyValue());			
			}

			//is the value in range?
			if(intValueOfProperty > intMax || intValueOfProperty < intMin) {
				// Values below intMin are clamped to intMin and values above intMax to intMax,
				// setting the matching flag.
				if(intValueOfProperty < intMin) {
					this.setHasRangeProblemToSmall(true);
					this.setValidatedPropertyValue(String.valueOf(intMin));
				}else if(intValueOfProperty > intMax) {
					this.setHasRangeProblemToBig(true);
					this.setValidatedPropertyValue(String.valueOf(intMax));
				}
			}
		}//double range
		else if(hasDoubleRange) {

			// Example with double range 0.0..1.0: "1.5" is rewritten as "1.0" (String.valueOf of a
			// double) and flagged too big; a value inside the range keeps its text.
			double doubleValueOfProperty = Double.parseDouble(this.getValidatedPropertyValue());

			//is the value in range?
			if(doubleValueOfProperty <= doubleMax && doubleValueOfProperty >= doubleMin) {

			}else {
				if(doubleValueOfProperty < doubleMin) {
					this.setHasRangeProblemToSmall(true);
					doubleValueOfProperty = doubleMin;
					setValidatedPropertyValue(String.valueOf(doubleValueOfProperty));
				}
				if(doubleValueOfProperty > doubleMax) {
					this.setHasRangeProblemToBig(true);
					doubleValueOfProperty = doubleMax;
					this.setValidatedPropertyValue(String.valueOf(doubleValueOfProperty));
				}
			}
		}

	}//checkUsesableRange

	/**
	 * The condition may be inverse, same, SMALLER, SMALLEREQUAL, BIGGER, BIGGEREQUAL or EQUAL, in
	 * any case; the factor is used only by the numeric conditions.
	 */
	public void addRelatedProp(String name, String condition, double factor) {
		getRelatedPropsMap().put(name, new RelatedPropertyRelation(name, condition, factor));
		hasRelatedProps = true;
	}

	public void addRelatedProp(String name, String condition, double factor, String description) {
		getRelatedPropsMap().put(name, new RelatedPropertyRelation(name, condition, factor, description));
		hasRelatedProps = true;
	}

	/**
	 * For each related property, the user's item takes precedence over the default item; if
	 * neither map has the key, that relation is skipped without any flag.
	 */
	public void checkPropertyRelations(Map<String, PropertyItem> userMap, Map<String, PropertyItem> defaultMap) {

		if(hasRelatedProps) {
			for (Map.Entry<String, RelatedPropertyRelation> entry : getRelatedPropsMap().entrySet()) {
				String current = entry.getKey();

				//has the user defined a related property?
				if(userMap.containsKey(current)) {
					PropertyItem curPO = userMap.get(current);
					checkSingleRelation(entry.getValue(), curPO, true);

				}else {

					//get now property map entry of current check property
					if(defaultMap.containsKey(current)) {
						PropertyItem curPO = defaultMap.get(current);
						checkSingleRelation(entry.getValue(), curPO, false);
					}
				}
			}
		}//hasRelatedProps
	}//checkPropertyRelations

	/**
	 * Compares this item's validated value with the other item's validated value (when set by the
	 * user) or with its default value. Boolean conditions apply only when both types are boolean,
	 * and numeric ones only when both are int or double; any other combination records the value
	 * but raises no error.
	 */
	public void checkSingleRelation(RelatedPropertyRelation curRO, PropertyItem curPO, boolean setedByUser) {
		
		String thisRelation = curRO.getCondition();
		double thisfactor = curRO.getFactor();

		//relation factor check only valid if both values are numerical
		boolean thisValueNumeric = expectedValueType.equalsIgnoreCase("int")||expectedValueType.equalsIgnoreCase(doubleIdent);
		boolean otherValueNumeric = curPO.expectedValueType.equalsIgnoreCase("int")||curPO.expectedValueType.equalsIgnoreCase(doubleIdent);
		boolean thisValueBool = expectedValueType.equalsIgnoreCase(booleanIdent);
		boolean otherValueBool = curPO.expectedValueType.equalsIgnoreCase(booleanIdent);
		
		String otherValue = "";
		if(setedByUser) {
			otherValue = curPO.getValidatedPropertyValue();
			// The other value is recorded in the relation's value map under this property's name
			// before any check, whether or not an error follows.
			curRO.getValueMap().put(getValidatedPropertyName(), curPO.getValidatedPropertyValue());
		}else {
			otherValue = curPO.defaultValue;
			curRO.getValueMap().put(getValidatedPropertyName(), curPO.defaultValue);
		}
		
		//existing relation factors with booleans can only be INVERSE(1,2) or SAME(2,1)
		if(thisRelation.equalsIgnoreCase("inverse")) {
			if(thisValueBool && otherValueBool) {
				// --here 1 marks a true value, 0 marks false value
				
				int otherBool = 1;
				if(otherValue.equalsIgnoreCase("TRUE")) {
					otherBool = 1;
				}else if(otherValue.equalsIgnoreCase(FALSE_TAG)) {
					otherBool = 0;
				}
				
				int thisBool = 1;
				if(this.getValidatedPropertyValue().equalsIgnoreCase("TRUE")) {
					thisBool = 1;
				}else if(this.getValidatedPropertyValue().equalsIgnoreCase(FALSE_TAG)) {
					thisBool = 0;
				}
				
				//if both are true or both are false...
				if(otherBool == thisBool) {
					curRO.setError(true);
					this.setHasAtLeastOneRelationError(true);
				}
			}
		}else if(thisRelation.equalsIgnoreCase("same")) {
			if(thisValueBool && otherValueBool) {
				// --here 1 marks a true value, 0 marks false value
				
				int otherBool = 1;
				if(otherValue.equalsIgnoreCase("TRUE")) {
					otherBool = 1;
				}else if(otherValue.equalsIgnoreCase(FALSE_TAG)) {
					otherBool = 0;
				}
				
				int thisBool = 1;
				if(this.getValidatedPropertyValue().equalsIgnoreCase("TRUE")) {
					thisBool = 1;
				}else if(this.getValidatedPropertyValue().equalsIgnoreCase(FALSE_TAG)) {
					thisBool = 0;
				}
				
				//if the values are not the same...
				if(otherBool != thisBool) {
					curRO.setError(true);
					this.setHasAtLeastOneRelationError(true);
				}
			}
		}
		
		// Numeric conditions test the other value against this value times the factor. Example:
		// SMALLER with factor 0.5 and this value 100 lets other 40 pass (40 < 50), while other 60
		// marks both the relation and this item as erroneous. EQUAL uses exact double equality.
		if(thisRelation.equalsIgnoreCase("SMALLER") && thisValueNumeric&&otherValueNumeric) {
			if(! (Double.parseDouble(otherValue) < Double.parseDouble(this.getValidatedPropertyValue())*thisfactor)){
				curRO.setError(true);
				this.setHasAtLeastOneRelationError(true);
			}
		}else if(thisRelation.equalsIgnoreCase("SMALLEREQUAL") && thisValueNumeric&&otherValueNumeric) {
			if(! (Double.parseDouble(otherValue) <= Double.parseDouble(this.getValidatedPropertyValue())*thisfactor)){
				curRO.setError(true);
				this.setHasAtLeastOneRelationError(true);
			}
		}else if(thisRelation.equalsIgnoreCase("BIGGER") && thisValueNumeric&&otherValueNumeric) {
			if(! (Double.parseDouble(otherValue) > Double.parseDouble(this.getValidatedPropertyValue())*thisfactor)){
				curRO.setError(true);
				this.setHasAtLeastOneRelationError(true);
			}
		}else if(thisRelation.equalsIgnoreCase("BIGGEREQUAL") && thisValueNumeric&&otherValueNumeric) {
			if(! (Double.parseDouble(otherValue) >= Double.parseDouble(this.getValidatedPropertyValue())*thisfactor)){
				curRO.setError(true);
				this.setHasAtLeastOneRelationError(true);
			}
		}else if(thisRelation.equalsIgnoreCase("EQUAL") && thisValueNumeric&&otherValueNumeric) {
			if(! (Double.parseDouble(otherValue) == Double.parseDouble(this.getValidatedPropertyValue())*thisfactor)){
				curRO.setError(true);
				this.setHasAtLeastOneRelationError(true);
			}
		}
		
		
	}//checkSingleRelation

	/**
	 * Normalises the raw value into validatedPropertyValue according to expectedValueType; a parse
	 * failure falls back to the default value and sets hasWrongValueType. Example: int "007"
	 * becomes "7", double "3" becomes "3.0", and int "abc" becomes the default.
	 */
	public void checkDataValue(String userDataValue) {
		if(allowCheckingDataValues) {
			this.setUnvalidatedPropertyValue(userDataValue);
			
			if(expectedValueType.equalsIgnoreCase("int")) {
				try {
					this.setValidatedPropertyValue(Integer.toString(Integer.parseInt(userDataValue)));
					
				}catch(Exception ex) {
					setHasWrongValueType(true);
					this.setValidatedPropertyValue(this.defaultValue);
				}

			}else if(expectedValueType.equalsIgnoreCase(doubleIdent)) {
			
				try {
					setValidatedPropertyValue(Double.toString(Double.parseDouble(userDataValue)));
				}catch(Exception ex) {
					setHasWrongValueType(true);
					this.setValidatedPropertyValue(this.defaultValue);
					
				}
			}else if(expectedValueType.equalsIgnoreCase("String") || expectedValueType.equalsIgnoreCase(booleanIdent)){
				//marked as wrong until an exact allowed value is found
				this.setHasWrongValueType(true);

				// The closest allowed value by case-insensitive edit distance is taken, and the
				// first one listed wins ties. A distance of 0 stops the search, so "true" matches
				// an allowed "TRUE" and the allowed spelling is stored.
				if(!allowedValues.isEmpty()) {

					int minEditDistance = Integer.MAX_VALUE;
					int ed = 0;
					String choosen = "";
					for(String item : allowedValues) {
						ed = minEditDistance(item, userDataValue);
						if(ed < minEditDistance) {
							minEditDistance = ed;
							choosen = item;
							if(minEditDistance == 0) {
								break;
							}
						}
					}
					
					//mark success--> user data value has been exchanged with exact equal default data value
					if(minEditDistance == 0){
						this.setValidatedPropertyValue(choosen);
						setHasWrongValueType(false);
					}else {
						//if bool, recalculate edistance against "0" and "1" and cast to the closer one
						if(expectedValueType.equalsIgnoreCase(booleanIdent)) {
							// Example with allowed values TRUE and FALSE and input "1": the
							// closest allowed value is TRUE at distance 4, and "1" is at distance
							// 0 from "1" and 1 from "0", so TRUE is chosen. The switch happens
							// only when one digit is strictly closer than both the best allowed
							// value and the other digit.
							int editDistanceBo0 = minEditDistance("0", userDataValue);
							int editDistanceBo1 = minEditDistance("1", userDataValue);
														
							if(minEditDistance > editDistanceBo0 && editDistanceBo0 < editDistanceBo1) {
								
								choosen = FALSE_TAG;
								
							}else if(minEditDistance > editDistanceBo1 && editDistanceBo1 < editDistanceBo0){
								
								choosen = "TRUE";
							
							}
						}
							
						// Without an exact match, the closest allowed value (or its TRUE/FALSE
						// substitute) is stored, but hasWrongValueType stays true.
						this.setValidatedPropertyValue(choosen);
					}
				
				}else {
					// With no allowed values listed, any String or boolean input is replaced by
					// the default and stays flagged.
					this.setValidatedPropertyValue(this.defaultValue);
				}
			}else {
				// For an unrecognised type the flag is set and validatedPropertyValue keeps
				// whatever it held before.
				setHasWrongValueType(true);
			}

		}else {
			//validation inactive
			setHasWrongValueType(false);
			// The raw input is stored unchanged and the flag is cleared.
			this.setValidatedPropertyValue(userDataValue);
		}
	}//checkDataValue
	
	/**
	 * One-way switch: nothing in this class turns checking back on.
	 */
	public void disableCheckDataValue() {
		allowCheckingDataValues = false;
	}
	
	/**
	 * Method to calculate the best item match of all available default property names for one user property name and step by step calculate the minimum minEditDistance
	 */
	public void calculateBestMatch(String userPropname) {
		// Scores every alias key against the user name, keeping the lowest score. Example: with
		// aliases "delay" and "delayTime" and user name "Delays", the distances are 1 and 4,
		// leaving 1 with no exact match.
		this.setUnvalidatedPropname(userPropname);

		int ed = 0;
		for (Map.Entry<String, String> entry : propNameMap.entrySet()) {
			String current = entry.getKey();

			ed = minEditDistance(current, userPropname);

			// An exact, case-insensitive match ends the loop; HashMap iteration order decides
			// which aliases were scored before it, which does not matter once 0 is found.
			if( ed == 0) {
				this.setHasExactMatchPropname(true);
				this.setMinEditDistanceOfItem(ed);
				break;
			}else {
				if(ed < getMinEditDistanceOfItem()) {
					this.setMinEditDistanceOfItem(ed);
				}
			}
		}//foreach
	}//calculateBestMatch

	/**
	 * Clears only the name-matching state; the value, range and relation flags keep their values.
	 */
	public void reset() {
		this.setMinEditDistanceOfItem(Integer.MAX_VALUE);
		this.setHasExactMatchPropname(false);	
	}//reset

	/**
	 * Calculates the case-insensitive Levenshtein distance (also known as minEditDistance) between two given words using the Wagner-Fischer algorithm
	 */
	private int minEditDistance(String wordIn1, String wordIn2) {
		// resultMatrix[i][j] holds the distance between the first i characters of one word and the
		// first j of the other; row and column zero hold the cost of inserting or deleting every
		// character so far.
		wordIn1 = wordIn1.toLowerCase();
		wordIn2 = wordIn2.toLowerCase();
		int wordIn1length = wordIn1.length();
		int wordIn2length = wordIn2.length();
		int[][] resultMatrix = new int[wordIn1length + 1][wordIn2length + 1];

		for (int i = 0; i <= wordIn1length; i++) {
			resultMatrix[i][0] = i;
		}

		for (int j = 0; j <= wordIn2length; j++) {
			resultMatrix[0][j] = j;
		}

		for (int i = 0; i < wordIn1length; i++) {
			char ci = wordIn1.charAt(i);
			for (int j = 0; j < wordIn2length; j++) {
				if (ci == wordIn2.charAt(j)) {
					resultMatrix[i + 1][j + 1] = resultMatrix[i][j];
				} else {
					int substitutionWeight = resultMatrix[i][j] + 1;
					int insertionWeight = resultMatrix[i][j + 1] + 1;
					int deletionWeight = resultMatrix[i + 1][j] + 1;

					// Matching characters copy the diagonal cell at no cost; otherwise the
					// cheapest of substitution, insertion and deletion is kept. Example: "kitten"
					// to "sitting" gives 3.
					substitutionWeight = substitutionWeight > insertionWeight ? insertionWeight : substitutionWeight;
					substitutionWeight = substitutionWeight > deletionWeight ? deletionWeight : substitutionWeight;

					resultMatrix[i + 1][j + 1] = substitutionWeight;
				}
			}
		}

		// The bottom-right cell is the distance between the full words; when one word is empty,
		// the result is the other word's length.
		return resultMatrix[wordIn1length][wordIn2length];
	}//minEditDistance

	public boolean hasExactMatchPropname() {
		return hasExactMatchPropname;
	}

	public void setHasExactMatchPropname(boolean hasExactMatchPropname) {
		this.hasExactMatchPropname = hasExactMatchPropname;
	}

	public int getMinEditDistanceOfItem() {
		return minEditDistanceObject;
	}

	public void setMinEditDistanceOfItem(int minEditDistanceItem) {
		this.minEditDistanceObject = minEditDistanceItem;
	}

	public String getUnvalidatedPropname() {
		return unvalidatedPropname;
	}
	
	public void setUnvalidatedPropname(String unvalidatedPropName) {
		this.unvalidatedPropname = unvalidatedPropName;
	}

	public boolean hasPropDescription() {
		return hasPropDescription;
	}

	public void setHasPropDescription(boolean hasPropDescription) {
		this.hasPropDescription = hasPropDescription;
	}

	public String getPropDescription() {
		return propDescription;
	}

	public void setPropDescription(String propDescription) {
		this.propDescription = propDescription;
	}

	public boolean hasWrongValueType() {
		return hasWrongValueType;
	}

	public void setHasWrongValueType(boolean hasWrongValueType) {
		this.hasWrongValueType = hasWrongValueType;
	}

	public boolean hasAllowedValues() {
		return hasAllowedValues;
	}

	public void setHasAllowedValues(boolean hasAllowedValues) {
		this.hasAllowedValues = hasAllowedValues;
	}

	public String getUnvalidatedPropertyValue() {
		return unvalidatedPropertyValue;
	}

	public void setUnvalidatedPropertyValue(String unvalidatedPropertyValue) {
		this.unvalidatedPropertyValue = unvalidatedPropertyValue;
	}

	public String getValidatedPropertyValue() {
		return validatedPropertyValue;
	}

	public void setValidatedPropertyValue(String validatedPropertyValue) {
		this.validatedPropertyValue = validatedPropertyValue;
	}

	public boolean hasRangeProblemToBig() {
		return hasRangeProblemToBig;
	}

	public void setHasRangeProblemToBig(boolean hasRangeProblemToBig) {
		this.hasRangeProblemToBig = hasRangeProblemToBig;
	}

	public boolean hasRangeProblemToSmall() {
		return hasRangeProblemToSmall;
	}

	public void setHasRangeProblemToSmall(boolean hasRangeProblemToSmall) {
		this.hasRangeProblemToSmall = hasRangeProblemToSmall;
	}

	public boolean hasAtLeastOneRelationError() {
		return hasAtLeastOneRelationError;
	}

	public void setHasAtLeastOneRelationError(boolean hasAtLeastOneRelationError) {
		this.hasAtLeastOneRelationError = hasAtLeastOneRelationError;
	}

	public Map<String, RelatedPropertyRelation> getRelatedPropsMap() {
		return relatedPropsMap;
	}

	public void setRelatedPropsMap(Map<String, RelatedPropertyRelation> relatedPropsMap) {
		this.relatedPropsMap = relatedPropsMap;
	}
	
	/**
	 * The function receives this property's validated name and returns its current value;
	 * getSyncedValue is empty when no function is set or when the function returns null.
	 */
	public void addGetterFunctionForSynchedStringValue(Function<String,String> getterFunction) {
		this.getterFunction = getterFunction;
	}
	
	public Optional<String> getSyncedValue() {
		if(getterFunction == null) {
			return Optional.empty();
		} else {
			return Optional.ofNullable(this.getterFunction.apply(this.getValidatedPropertyName()));
		}
	}

}//class
