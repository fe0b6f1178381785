package apistub;

/**
 * The feed: banner, posts, likes, comments, publishing and the feed's notices (endpoints of the API server stand-in).
 */
class Feed {

    static void register(ApiServer server) {
        Store store = server.store;
    }
}
