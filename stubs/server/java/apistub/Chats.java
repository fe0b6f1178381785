package apistub;

/**
 * Chat: the chat quota, history, customer service and red envelopes (endpoints of the API server stand-in).
 */
class Chats {

    static void register(ApiServer server) {
        Store store = server.store;
    }
}
