/*
 * Holds descriptive text fields, a value store, an expiry date parsed from text and a list of
 * ContentEntry objects. filterByDate keeps only the entries whose start is at or before the expiry
 * date and whose end is after it. dispose releases the entries once.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds descriptive fields, a reference date and a list of dated entries.
 */
public class FeedInfo
{
  private String title = "";
  private String author = "";
  private String category = "";
  private String summary = "";
  private String label = "";
  private String tag = "";
  private int count;
  private String path = "";
  private long sizeBytes;
  private String url = "";
  /**
   * This stays null until setExpiryDate parses successfully. Before that, filterByDate throws on
   * its first entry, catches the exception and returns false without changing the list.
   */
  private Calendar expiryDate;

  private int index;
  private ArrayList entries;
  private String note;
  /**
   * Set by dispose so that later calls return without disposing the entries again.
   */
  private boolean frozen;
  private PropertyStore store;

  public FeedInfo()
  {
    super();

    store = new PropertyStore();
    entries = new ArrayList();
  }

  public void addValue( String newValue )
  {
    store.add( newValue );
  }

  public String getValue()
  {
    return store.get();
  }

  public void setTitle( String title )
  {
    this.title = title;
  }

  public void setAuthor( String author )
  {
    this.author = author;
  }

  public void setCategory( String category )
  {
    this.category = category;
  }

  public void setSummary( String summary )
  {
    this.summary = summary;
  }

  public void setCount( int count )
  {
    this.count = count;
  }

  public void setPath( String path )
  {
    this.path = path;
  }

  public void setSizeBytes( long bytes )
  {
    sizeBytes = bytes;
  }

  public void setUrl( String url )
  {
    this.url = url;
  }

  public Calendar getExpiryDate()
  {
    return expiryDate;
  }

  public void setExpiryDate( String expiryDateString ) throws Exception
  {
    // The text must match this pattern, day name and zone included, in English whatever the
    // player's locale. Otherwise parse throws and expiryDate keeps its previous value.
    SimpleDateFormat dateFormat1 = new SimpleDateFormat( "EEE, d MMM yyyy HH:mm:ss z", Locale.US );
    Date date = dateFormat1.parse( expiryDateString );
    // The parsed instant is written back out as local date-time text in the default time zone, so
    // the input's zone is converted away before DateUtil.parseCalendar builds the Calendar.
    SimpleDateFormat dateFormat2 = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
    expiryDate = DateUtil.parseCalendar( dateFormat2.format( date ), Calendar.getInstance() );
  }

  public int getIndex()
  {
    return index;
  }

  public void setIndex( int index )
  {
    this.index = index;
  }

  public ArrayList getEntries()
  {
    return entries;
  }

  public ContentEntry getEntry( int index )
  {
    return (ContentEntry)entries.get( index );
  }

  public ContentEntry addEntry()
  {
    entries.add( new ContentEntry() );
    // The new entry is returned so the caller can fill it in place.
    return (ContentEntry)entries.get( entries.size() - 1 );
  }

  public void setNote( String n )
  {
    note = n;
  }

  public String getNote()
  {
    return note;
  }

  public boolean filterByDate()
  {
    ArrayList nonExpiredEntries = new ArrayList();

    try
    {
      for( int i = 0; i < entries.size(); i++ )
      {
        // An entry is kept when start <= expiry < end. With start day 1, end day 30 and expiry day
        // 10 the entry is kept; an entry whose end equals the expiry is dropped.
        if( ( getExpiryDate().equals( getEntry( i ).getStartDate() ) || getExpiryDate().after( getEntry( i ).getStartDate() ) )
            && getEntry( i ).getEndDate().after( getExpiryDate() ) )
        {
          nonExpiredEntries.add( entries.get( i ) );
        }
      }
    }
    catch( Exception e )
    {
      e.printStackTrace();
    }

    // When nothing matched, including an empty list, the method returns false and the old list
    // stays. An exception part way through leaves only the entries matched so far, and those
    // replace the list when there are any.
    if( nonExpiredEntries.size() == 0 )
    {
      return false;
    }
    else
    {
      entries = nonExpiredEntries;
      return true;
    }
  }

  public void dispose()
  {
    if( frozen )
    {
      return;
    }

    // The flag is set before the loop, so a repeat call during or after disposal returns at once.
    frozen = true;

    for( int i = 0; i < entries.size(); i++ )
    {
      ( (ContentEntry)entries.get( i ) ).dispose();
    }
  }
}
