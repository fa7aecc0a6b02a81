// Stand-in for the host: DataFixerUpper's MapCodec, one or more fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract DataResult<A> read(JsonObject json);

    public abstract DataResult<JsonObject> write(A value, JsonObject into);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public DataResult<S> read(JsonObject json) {
                return self.read(json).map(to);
            }

            @Override
            public DataResult<JsonObject> write(S value, JsonObject into) {
                return self.write(from.apply(value), into);
            }
        };
    }

    static <A> MapCodec<A> field(String name, Codec<A> codec) {
        return optional(name, codec).xmap(Optional::get, Optional::of).require(name);
    }

    private MapCodec<A> require(String name) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public DataResult<A> read(JsonObject json) {
                // A key holding JSON null passes has() here, reads as empty and then throws
                // NoSuchElementException from Optional::get; DataFixerUpper's JsonOps treats JSON
                // null as absent, so a missing-field error results instead.
                return json.has(name) ? self.read(json) : DataResult.error(() -> "Missing field \"" + name + "\" in " + json);
            }

            @Override
            public DataResult<JsonObject> write(A value, JsonObject into) {
                return self.write(value, into);
            }
        };
    }

    static <A> MapCodec<Optional<A>> optional(String name, Codec<A> codec) {
        return new MapCodec<>() {
            @Override
            public DataResult<Optional<A>> read(JsonObject json) {
                JsonElement element = json.get(name);
                if (element == null || element.isJsonNull()) return DataResult.success(Optional.empty());
                return codec.read(element).map(Optional::of);
            }

            @Override
            public DataResult<JsonObject> write(Optional<A> value, JsonObject into) {
                if (value.isEmpty()) return DataResult.success(into);
                return codec.write(value.get()).map(json -> {
                    into.add(name, json);
                    return into;
                });
            }
        };
    }
}
