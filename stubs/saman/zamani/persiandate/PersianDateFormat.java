/*
 * Stand-in for the PersianDate library's PersianDateFormat (not served by any registry): formats
 * a PersianDate with the PHP-style letters the app uses (j day, F month name, Y year, H hour,
 * i minute); other characters are copied.
 */
package saman.zamani.persiandate;

public class PersianDateFormat {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private final String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersianDate date) {
        StringBuilder out = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            switch (c) {
                case 'j': out.append(date.day); break;
                case 'F': out.append(MONTHS[date.month - 1]); break;
                case 'Y': out.append(date.year); break;
                case 'H': out.append(String.format("%02d", date.hour)); break;
                case 'i': out.append(String.format("%02d", date.minute)); break;
                // Other pattern letters that the library knows, such as d or m, come out literally
                // here instead of as date fields.
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
