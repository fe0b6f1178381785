package apistub;

/**
 * Albums: uploads to one's album, privacy, burn after reading, unlocking and view requests (endpoints of the API server stand-in).
 */
class Albums {

    static void register(ApiServer server) {
        Store store = server.store;
    }
}
