package apistub;

/**
 * The messages tab's notices and the settings: privacy and push switches, account deletion (endpoints of the API server stand-in).
 */
class Notices {

    static void register(ApiServer server) {
        Store store = server.store;
    }
}
