/*
 * After the base handling, text inside an element named Rental (any case) is parsed and stored as
 * the owner's rental info.
 */
package unnamed;

class RentalTitleHandler extends BaseHandler {

    private final RentalHost owner;

    RentalTitleHandler(final RentalHost outer) {
        owner = outer;
    }

    @Override
    public void handleText(final String data) throws Exception {
        super.handleText(data);
        if (elementName.equalsIgnoreCase("Rental")) {
            RentalHost.setRentalInfo(owner, RentalHost.parseRentalInfo(owner, data));
        }
    }

}
