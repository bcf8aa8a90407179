/*
 * Holds one content feed entry as a parser fills it through setters. Each date setter hands its
 * text and the current calendar to DateUtil.parseCalendar, and any exception that throws passes
 * out of the setter. Only the id, title, type, start and end dates and views counted are read
 * back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One entry of the content feed: what it is, when it is available, how often it may be viewed
 * and used, its action, the controls that show it, and the usage the server counted.
 */
public class ContentEntry {
    private String id = "";
    /**
     * The text fields start empty rather than null, so getId and getTitle return a String before
     * any setter runs.
     */
    private String name = "";
    private String title = "";
    private String type = "";
    private int compatibleVersion;
    /**
     * The three dates stay null until their setters parse a value, so readers of getStartDate and
     * getEndDate must allow for null.
     */
    private Calendar startDate;
    private Calendar endDate;
    private int maximumViews;
    private int maximumUses;
    private String actionKey;
    private String actionType;
    private String actionData;
    /**
     * Holds the controls that addControl appends, in the order they were added; dispose empties
     * it.
     */
    private ArrayList controls = new ArrayList();
    private int amountViewed;
    private int amountUsed;
    private Calendar lastViewed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Text controls are drawn in the format the entry's type names.
     */
    public String getTextFormat() {
        return type;
    }

    public void setCompatibleVersion(int version) {
        compatibleVersion = version;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setAvailableDate(String date) throws Exception {
        // The result is assigned only after parsing returns, so a date that throws leaves the
        // earlier value in place.
        startDate = DateUtil.parseCalendar(date, Calendar.getInstance());
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public void setExpirationDate(String date) throws Exception {
        endDate = DateUtil.parseCalendar(date, Calendar.getInstance());
    }

    public void setMaximumViews(int views) {
        maximumViews = views;
    }

    public void setMaximumUses(int uses) {
        maximumUses = uses;
    }

    public void setActionKey(String key) {
        actionKey = key;
    }

    public void setActionType(String type) {
        actionType = type;
    }

    public void setActionData(String data) {
        actionData = data;
    }

    public void addControl(UiControl control) {
        controls.add(control);
    }

    public int getAmountViewed() {
        return amountViewed;
    }

    public void setAmountViewed(int amount) {
        amountViewed = amount;
    }

    public void setAmountUsed(int amount) {
        amountUsed = amount;
    }

    public void setLastViewed(String date) throws Exception {
        lastViewed = DateUtil.parseCalendar(date, Calendar.getInstance());
    }

    /**
     * Lets go of the entry's controls.
     */
    public void dispose() {
        // The entry stays usable after this, and later addControl calls still append.
        controls.clear();
    }
}
