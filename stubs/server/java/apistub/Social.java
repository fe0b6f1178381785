package apistub;

/**
 * Home list, search, follows, blocks, other users' profiles, remarks and reports (endpoints of the API server stand-in).
 */
class Social {

    static void register(ApiServer server) {
        Store store = server.store;
    }
}
