/*
 * Holds report fields for one user record, along with a timestamp, a session details object and a
 * list of events. The constructor gives each string field a non-null default. Only name and email
 * can be read back here, and events can only be added to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;

public class ReportInfo {
	private String name;
	private String address;
	private String city;
	private String state;
	private Calendar timestamp;
	private String postalCode;
	private String phone;
	private String email;
	private String company;
	private String title;
	private String country;
	private String language;
	private String age;
	private String gender;
	private String notes;
	/**
	 * Initialized true here and set true again in the constructor.
	 */
	private boolean enabled = true;
	private StringBuffer buffer;
	private String region;
	private String device;
	private String source;
	private TitleDetails session;
	private boolean tracked;
	private ArrayList events;
	
	public ReportInfo() {
		// The timestamp is fixed at construction unless setTimestamp replaces it later.
		setTimestamp(NumberParser.currentCalendar());
		setCompany("");
		// Language defaults to "USA" rather than to an empty string like the other text fields.
		setLanguage("USA");
		setAddress("");
		setCity("");
		setState("");
		setPostalCode("");
		setPhone("");
		setEmail("");
		setBuffer(new StringBuffer());
		setEnabled(true);
		// Age and gender default to the string "false", not to an empty string.
		setAge("false");
		setGender("false");
		setName("");
		setTitle("");
		setCountry("");
		setNotes("");
		setRegion("");
		setDevice("");
		setSource("");
		setSession(new TitleDetails());
		setTracked(false);
		// events has no setter; it starts empty for each instance and grows only through addEvent.
		this.events = new ArrayList();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setCity(String city) {
		this.city = city;
	}
	
	public void setState(String state) {
		this.state = state;
	}
	
	public void setTimestamp(Calendar calendar) {
		timestamp = calendar;
	}
	
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
		
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	
	public void setCompany(String company) {
		this.company = company;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setCountry(String country) {
		this.country = country;
	}
	
	public void setLanguage(String language) {
		this.language = language;
	}	
	
	public void setAge(String age) {
		this.age = age;
	}
	
	public void setGender(String gender) {
		this.gender = gender;
	}
	
	public void setNotes(String notes) {
		this.notes = notes;
	}	
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public void setBuffer(StringBuffer buffer) {
		this.buffer = buffer;
	}
	
	public void setRegion(String region) {
		this.region = region;
	}
	
	public void setDevice(String device) {
		this.device = device;
	}
	
	public void setSource(String source) {
		this.source = source;
	}
	
	public void setSession(TitleDetails session) {
		this.session = session;
	}
	
	public void setTracked(boolean tracked) {
		this.tracked = tracked;
	}
	
	public void addEvent(ReportEvent event) {
		// Any value, including null, is appended; duplicates are kept in insertion order.
		events.add(event);
	}
}
