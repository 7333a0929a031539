// Stand-in for the Floodgate API: the proxy gives Bedrock players UUIDs with upper 64 bits zero.
package org.geysermc.floodgate.api;

import java.util.UUID;

public final class FloodgateApi {
    public static FloodgateApi getInstance() {
        return new FloodgateApi();
    }

    public boolean isBedrockPlayer(UUID uuid) {
        return uuid.getMostSignificantBits() == 0;
    }
}
