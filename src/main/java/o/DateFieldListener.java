package o;

import com.gpshopper.adidas.R;
import com.lorvidex.ui.widget.AdidasEditDate;

import java.util.Calendar;

import common.ValidatableField;
import common.ValidationRule;
import common.ValueSource;

/**
 * The day field's rule: the day must exist in the month and year entered beside it (any month
 * has 31 days while the month is empty, and February 29 while the year is empty).
 */
public class DateFieldListener implements ValidationRule {

    private final AdidasEditDate date;

    public DateFieldListener(AdidasEditDate date) {
        this.date = date;
    }

    @Override
    public boolean isValid(ValidatableField field) {
        int day = (Integer) ((ValueSource) field).getValue();
        int month = (Integer) date.fields[date.fieldIndexes[1]].getValue();
        int year = (Integer) date.fields[date.fieldIndexes[2]].getValue();
        if (month < 1 || month > 12) {
            return day <= 31;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year > 0 ? year : 2000, month - 1, 1);
        return day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String getErrorMessage() {
        return date.getResources().getString(R.string.day_too_big);
    }
}
