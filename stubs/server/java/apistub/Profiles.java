package apistub;

/**
 * One's own profile: the summary, avatar, edits, feedback, verification and the goddess application (endpoints of the API server stand-in).
 */
class Profiles {

    static void register(ApiServer server) {
        Store store = server.store;
    }
}
