package gamedir;

/**
 * Puts world objects on the map by their id.
 */
public final class Layer1_PlaceObject {

    private Layer1_PlaceObject() {
    }

    /**
     * Replaces the object on the tile with a plain object of that id; the objects with a class of
     * their own come with the world objects. Every caller passes false for the flag, and nothing
     * depends on it yet.
     */
    public static void placeLayer1fromID(short id, int isox, int isoy, boolean flag) {
        Globals.MAP[isox][isoy].layer1obj = new Layer1(id);
    }
}
