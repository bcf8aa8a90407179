package unnamed;

/**
 * A settings view: a header and a footer, each a text between two arrows, the top and bottom of
 * its menu, overlay, panels and tabs, and two lists. Its transitions (the Clear* steps) show each
 * part they pass again from its first step once they end.
 */
class SettingsView
{
    ButtonImage headerText;
    ButtonImage headerLeftArrow;
    ButtonImage headerRightArrow;
    ButtonImage footerText;
    ButtonImage footerLeftArrow;
    ButtonImage footerRightArrow;
    ButtonImage menuTop;
    ButtonImage menuBottom;
    ButtonImage overlayTop;
    ButtonImage overlayBottom;
    ButtonImage panelTop;
    ButtonImage panelBottom;
    ButtonImage tabTop;
    ButtonImage tabBottom;
    ListSelector focusList;
    ListSelector itemList;
}
