package unnamed;

/**
 * A prompt's controller: its top, bottom, prompt and left, centre and right buttons, and the
 * pager it pages with. Its transitions (RefreshTask and the Reset* steps) show the buttons they
 * pass again from their first step once they end.
 */
class MenuController
{
    ButtonImage topButton;
    ButtonImage bottomButton;
    ButtonImage promptButton;
    ButtonImage leftButton;
    ButtonImage centerButton;
    ButtonImage rightButton;
    ListSelector pager;
}
