package unnamed;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Parses feed XML: feed id, guide version, resources, playback limits and
 * category offsets.
 */
public class FeedHandler extends BaseHandler implements ElementHandler
{

  /* Raw feed data from XML. */
  private ResourceList resources;
  private String feedId;
  private String guideVersion;
  private int contentViewCount;
  private int maxRebufferEvents;
  private int maxRebufferDuration;
  private int userOps;
  /**
   * Keyed by the lower-case category id, so "News" and "news" share one entry.
   */
  private Hashtable categories = new Hashtable();

  /* Category and subcategory currently being parsed. */
  private String categoryId;
  private String subcategoryId;

  /* Debug flag from the feed. */
  private boolean debug;

  /**
   * Initializes empty feed handler state.
   */
  public FeedHandler()
  {
    resources = new ResourceList();
  }

  /**
   * Handles attributes for mfeed, guide, category, subcategory, and resourceFile.
   */
  public void handleAttribute( String name, String value ) throws Exception
  {
    super.handleAttribute( name, value );
    if( this.elementName.equals( "mfeed" ) && name.equals( "id" ) )
    {
      feedId = value;
    }
    else if( this.elementName.equals( "guide" ) && name.equals( "version" ) )
    {
      guideVersion = value;
    }
    else if( this.elementName.equals( "resourceFile" ) )
    {
      if( name.equals( "uri" ) )
      {
        resources.setUri( value );
      }
      else if( name.equals( "fileSizeInBytes" ) )
      {
        resources.setFileSize( value );
      }
    }
    else if( this.elementName.equals( "category" ) && name.equals( "id" ) )
    {
      categoryId = value;
    }
    else if( this.elementName.equals( "subcategory" ) && name.equals( "id" ) )
    {
      subcategoryId = value;
    }
  }

  /**
   * Clears the current category or subcategory when its element ends.
   */
  public void handleEndTag( String tagName )
  {
    super.handleEndTag( tagName );
    if( tagName.equals( "subcategory" ) )
    {
      subcategoryId = null;
    }
    else if( tagName.equals( "category" ) )
    {
      categoryId = null;
    }
  }

  /**
   * Reads content fields like counts, limits, ops, offsets, and debug flag.
   */
  public void handleText( String text ) throws Exception
  {
    super.handleText( text );
    if( this.elementName.equals( "contentViewCount" ) )
    {
      contentViewCount = NumberParser.parseInt( text, 0 );
    }
    else if( this.elementName.equals( "maxRebufferEvents" ) )
    {
      maxRebufferEvents = NumberParser.parseInt( text, 0 );
    }
    else if( this.elementName.equals( "maxRebufferDuration" ) )
    {
      // The value is read as a float and truncated toward zero, so "2.9" gives 2.
      maxRebufferDuration = (int)NumberParser.parseFloat( text, 0.0F );
    }
    else if( this.elementName.equals( "userOps" ) )
    {
      userOps = NumberParser.parseInt( text, 0 );
    }
    else if( this.elementName.equals( "offsets" ) )
    {
      // Offsets go to the open subcategory, otherwise to the current category. With neither set,
      // they are dropped.
      if( subcategoryId != null )
      {
        CaseInsensitiveRegistry sub = getOrCreateSubcategory( categoryId, subcategoryId );
        if( sub != null )
        {
          sub.setChildren( parseIntList( text ) );
        }
      }
      else if( categoryId != null )
      {
        CaseInsensitiveRegistry category = getOrCreateCategory( categoryId );
        if( category != null )
        {
          category.setChildren( parseIntList( text ) );
        }
      }
    }
    else if( this.elementName.equals( "debug" ) )
    {
      debug = NumberParser.parseBoolean( text, false );
    }
  }

  /**
   * Returns resources from feed.
   */
  public ResourceList getResources()
  {
    return resources;
  }

  /**
   * Returns feed id.
   */
  public String getFeedId()
  {
    return feedId;
  }

  /**
   * Returns guide version.
   */
  public String getGuideVersion()
  {
    return guideVersion;
  }

  /**
   * Returns content view count.
   */
  public int getContentViewCount()
  {
    return contentViewCount;
  }

  /**
   * Returns the rebuffer duration limit, truncated to a whole number.
   */
  public int getMaxRebufferDuration()
  {
    return maxRebufferDuration;
  }

  /**
   * Returns the category with the given id, in any case, or null.
   */
  public CaseInsensitiveRegistry getCategory( String id )
  {
    return (CaseInsensitiveRegistry)categories.get( id.toLowerCase() );
  }

  // Parses a comma-separated int list; any bad token gives an empty list.
  private ArrayList parseIntList( String list )
  {
    // "3,7,12" gives [3, 7, 12]. "3,,7" gives [3, 7] because StringTokenizer skips empty tokens.
    // "3, 7" gives an empty list because " 7" keeps its space.
    ArrayList result = new ArrayList();
    StringTokenizer tokenizer = new StringTokenizer( list, "," );

    while( tokenizer.hasMoreTokens() )
    {
      try
      {
        int value = Integer.parseInt( tokenizer.nextToken() );
        result.add( new Integer( value ) );
      }
      catch( Throwable t )
      {
        return new ArrayList();
      }
    }

    return result;
  }

  // Looks up or creates top-level category, keyed in lower case.
  private CaseInsensitiveRegistry getOrCreateCategory( String id )
  {
    // id must not be null. A subcategory outside any category reaches here with a null parent id.
    CaseInsensitiveRegistry category = (CaseInsensitiveRegistry)categories.get( id.toLowerCase() );
    if( category == null )
    {
      category = new CaseInsensitiveRegistry();
      categories.put( id.toLowerCase(), category );
    }

    return category;
  }

  // Looks up or creates subcategory under parent.
  private CaseInsensitiveRegistry getOrCreateSubcategory( String parentId, String id )
  {
    CaseInsensitiveRegistry parent = getOrCreateCategory( parentId );
    // The lookup passes the id as given, but the child is stored under the lower-case id.
    CaseInsensitiveRegistry sub = parent.getChild( id );
    if( sub == null )
    {
      sub = new CaseInsensitiveRegistry();
      parent.addChild( id.toLowerCase(), sub );
    }

    return sub;
  }
}
