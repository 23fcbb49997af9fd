/*
 * Action that opens FinancesStatisticActivity for a parsed date and a title, using today when the
 * date lies outside the supported range.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen.FinancesStatisticActivity;

public final class StatisticsNavigationCommand
        implements Action {

    public final Context context;

    public final String dateString;
    public final String title;

    public final DateParser dateParser;
    public final DateRange range;

    public StatisticsNavigationCommand(Context context, String dateString,
                                        String title) {

        this.context = context;
        this.dateString = dateString;
        this.title = title;

        this.dateParser = new DateParser();
        this.range = new DateRange();
    }

    @Override
    public final void execute() {

        // The date string is parsed each time execute runs, not in the constructor.
        Date selectedDate = dateParser.parse(this.dateString);

        Date resultDate;

        Calendar instance = Calendar.getInstance();
        instance.setTime(selectedDate);
        int setYear = instance.get(Calendar.YEAR);
        int setMonth = instance.get(Calendar.MONTH);

        // dates outside the supported range fall back to today
        if (
            (setYear < 1998 || setYear >= range.lastYear) &&
            (setYear != range.lastYear || setMonth > range.lastMonth)
        ) {
            resultDate = new Date();
        } else {
            resultDate = selectedDate;
        }

        String msg;
        // A null title is passed on as an empty string.
        if (this.title == null) {
            msg = "";
        } else {
            msg = this.title;
        }

        Context context = this.context;
        ActivityLauncher2 launcher = new ActivityLauncher2(context, FinancesStatisticActivity.class);

        // The date is added before the title, and start is called only after both are added.
        launcher.put(resultDate);
        launcher.put(msg);
        launcher.start();
    }
}
