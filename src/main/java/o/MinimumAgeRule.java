package o;

import common.ErrorDisplayable;
import common.InputValidationRule;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * The field holds a birth date (in the given format) of someone at least minimumAge years old on
 * the reference day (today when none is given). An unreadable date fails.
 */
public class MinimumAgeRule extends InputValidationRule {

    private final DateFormat _format;
    private final int _minimumAge;
    private final Date _referenceDate;

    public MinimumAgeRule(ErrorDisplayable target, DateFormat format, int minimumAge, Date referenceDate) {
        super(target);
        _format = format;
        _minimumAge = minimumAge;
        _referenceDate = referenceDate;
    }

    @Override
    public boolean isValid() {
        Object value = _target.getValue();
        if (value == null || value.toString().trim().isEmpty()) {
            return false;
        }
        try {
            Calendar birth = Calendar.getInstance();
            birth.setTime(_format.parse(value.toString().trim()));
            birth.add(Calendar.YEAR, _minimumAge);
            Calendar reference = Calendar.getInstance();
            if (_referenceDate != null) {
                reference.setTime(_referenceDate);
            }
            return !birth.after(reference);
        } catch (ParseException e) {
            return false;
        }
    }
}
