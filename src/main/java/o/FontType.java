package o;

/**
 * The app's fonts, in the order of the views' "typeface" attribute values; each names its file
 * under assets/fonts.
 */
public enum FontType {
    ADINEUE_REGULAR("adineue_pro_regular.ttf"),
    ADINEUE_LIGHT("adineue_pro_light.ttf"),
    ADINEUE_BOLD("adineue_pro_bold.ttf"),
    ADINEUE_BLACK("adineue_pro_black.ttf"),
    ADIHAUS_REGULAR("adihaus_din_regular.ttf"),
    ADIHAUS_BOLD("adihaus_din_bold.ttf");

    private final String fileName;

    FontType(String fileName) {
        this.fileName = fileName;
    }

    /** The asset path, e.g. "fonts/adihaus_din_bold.ttf". */
    public String getFileName() {
        return "fonts/" + fileName;
    }
}
