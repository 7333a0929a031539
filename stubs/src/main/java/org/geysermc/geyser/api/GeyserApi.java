// Stand-in for the Geyser API: the proxy gives Bedrock players UUIDs with upper 64 bits zero.
package org.geysermc.geyser.api;

import java.util.UUID;

public final class GeyserApi {
    public static GeyserApi api() {
        return new GeyserApi();
    }

    public boolean isBedrockPlayer(UUID uuid) {
        return uuid.getMostSignificantBits() == 0;
    }
}
