/*
 * Key and value string pair, set once at construction and read through getters.
 */
package unnamed;

class NamePair {
	

	NamePair(String key, String value) {
		this.key = key;
		this.value = value;
	}


	public String getValue() {
		return this.value;
	}


	public String getKey() {
		return this.key;
	}
	
	private String key;
	private String value;

}
