package unnamed;

import java.net.URL;
import java.util.Calendar;

/**
 * A rental title's licence as the server gives it: a document whose Rental element holds the end
 * of the rental period ("yyyy-MM-dd HH:mm:ss"). The title may play only while that end lies
 * ahead: without a period, or once it has ended, it is refused.
 */
public class RentalHost
{
    private Calendar rentalEnd;

    /**
     * Reads the rental document at url; one that can't be had or read throws and grants nothing.
     */
    public void load(String url) throws Exception
    {
        XmlParser.parse(new URL(url), new RentalTitleHandler(this));
    }

    public boolean isPlayable()
    {
        return rentalEnd != null && Calendar.getInstance().before(rentalEnd);
    }

    static Calendar parseRentalInfo(RentalHost host, String text) throws Exception
    {
        return DateUtil.parseCalendar(text, Calendar.getInstance());
    }

    static void setRentalInfo(RentalHost host, Calendar end)
    {
        host.rentalEnd = end;
    }
}
