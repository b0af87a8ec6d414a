package standin;

/**
 * Stand-in glue, not Minecraft: one stand-in loader. {@link #load} does a loader's part of a
 * launch: read the mod's metadata, construct it, deliver its registrations and the client setup,
 * and set {@link Game#hooks}.
 */
public interface Loader {
    void load(Game game);

    static Loader named(String name) {
        String type = switch (name) {
            case "fabric" -> "net.fabricmc.loader.impl.FabricLoaderImpl";
            case "forge" -> "net.minecraftforge.fml.loading.FMLLoader";
            case "neoforge" -> "net.neoforged.fml.loading.FMLLoader";
            default -> throw new IllegalArgumentException("Unknown loader " + name);
        };
        try {
            return (Loader) Class.forName(type).getConstructor().newInstance();
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
