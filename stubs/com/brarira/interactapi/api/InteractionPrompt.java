// Stand-in for InteractAPI's InteractionPrompt: a floating world marker, with the settings PartPrompts gives it.
package com.brarira.interactapi.api;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.class_243;
import net.minecraft.class_2960;

/** A prompt's settings; {@link #position()} asks the position supplier each time. */
public record InteractionPrompt(Supplier<class_243> dynamicPosition, boolean faceCamera, float verticalOffset,
        class_2960 texture, float scale, float maxDistance, float fadeDistance, boolean fullBright) {

    public static Builder builder() {
        return new Builder();
    }

    /** Where the prompt is now. */
    public class_243 position() {
        return dynamicPosition.get();
    }

    public static final class Builder {
        private Supplier<class_243> position;
        private boolean faceCamera;
        private float verticalOffset;
        private class_2960 texture;
        private float scale = 1F;
        private float maxDistance = 16F;
        private float fadeDistance;
        private boolean fullBright;

        private Builder() {
        }

        /** A position that may move; asked again whenever the prompt is placed. */
        public Builder dynamicPosition(Supplier<class_243> position) {
            this.position = position;
            return this;
        }

        /** Turns the prompt toward the camera. */
        public Builder faceCamera() {
            this.faceCamera = true;
            return this;
        }

        public Builder verticalOffset(float offset) {
            this.verticalOffset = offset;
            return this;
        }

        public Builder texture(class_2960 texture) {
            this.texture = texture;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        /** Farther away than this, the prompt is not shown. */
        public Builder maxDistance(float distance) {
            this.maxDistance = distance;
            return this;
        }

        /** The prompt fades out over this last stretch before maxDistance. */
        public Builder fadeDistance(float distance) {
            this.fadeDistance = distance;
            return this;
        }

        public Builder fullBright(boolean fullBright) {
            this.fullBright = fullBright;
            return this;
        }

        public InteractionPrompt build() {
            return new InteractionPrompt(Objects.requireNonNull(position, "position"), faceCamera, verticalOffset,
                    Objects.requireNonNull(texture, "texture"), scale, maxDistance, fadeDistance, fullBright);
        }
    }
}
