// Stand-in for the host: DataFixerUpper's Codec, encoding to and decoding from Gson's JSON.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    DataResult<JsonElement> write(A value);

    DataResult<A> read(JsonElement json);

    Codec<String> STRING = of(value -> DataResult.success(new JsonPrimitive(value)),
            json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isString() ? DataResult.success(json.getAsString()) : DataResult.error(() -> "Not a string: " + json));
    Codec<Integer> INT = of(value -> DataResult.success(new JsonPrimitive(value)),
            json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber() ? DataResult.success(json.getAsInt()) : DataResult.error(() -> "Not a number: " + json));
    Codec<Double> DOUBLE = of(value -> DataResult.success(new JsonPrimitive(value)),
            json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber() ? DataResult.success(json.getAsDouble()) : DataResult.error(() -> "Not a number: " + json));
    Codec<Boolean> BOOL = of(value -> DataResult.success(new JsonPrimitive(value)),
            json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean() ? DataResult.success(json.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + json));

    static <A> Codec<A> of(Function<A, DataResult<JsonElement>> writer, Function<JsonElement, DataResult<A>> reader) {
        return new Codec<>() {
            @Override
            public DataResult<JsonElement> write(A value) {
                return writer.apply(value);
            }

            @Override
            public DataResult<A> read(JsonElement json) {
                return reader.apply(json);
            }
        };
    }

    /**
     * The ops argument is ignored and output is always a Gson JsonElement, whereas
     * DataFixerUpper's codecs encode through whatever DynamicOps is passed.
     */
    default DataResult<JsonElement> encodeStart(JsonOps ops, A value) {
        return write(value);
    }

    /**
     * Likewise reads only Gson JSON, ignoring ops.
     */
    default DataResult<A> parse(JsonOps ops, JsonElement json) {
        return read(json);
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            for (A element : list) {
                DataResult<JsonElement> written = write(element);
                if (written.result().isEmpty()) return written;
                array.add(written.result().get());
            }
            return DataResult.success(array);
        }, json -> {
            if (!json.isJsonArray()) return DataResult.error(() -> "Not a list: " + json);
            List<A> list = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                DataResult<A> read = read(element);
                // Stops at the first bad element and returns no partial list; DataFixerUpper's
                // list codec reads the rest and keeps the good elements as a partial result.
                if (read.result().isEmpty()) return DataResult.error(() -> read.errorMessage().orElse(""));
                list.add(read.result().get());
            }
            return DataResult.success(list);
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> write(from.apply(value)), json -> read(json).map(to));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return of(value -> write(from.apply(value)), json -> read(json).flatMap(a -> to.apply(a).map(s -> (S) s)));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.optional(name, this);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.optional(name, this).xmap(value -> value.orElse(defaultValue), value -> Optional.of(value).filter(v -> !v.equals(defaultValue)));
    }

    static <L, R> Codec<Either<L, R>> either(Codec<L> left, Codec<R> right) {
        return of(value -> value.map(left::write, right::write), json -> {
            DataResult<L> asLeft = left.read(json);
            if (asLeft.result().isPresent()) return DataResult.success(Either.left(asLeft.result().get()));
            DataResult<R> asRight = right.read(json);
            if (asRight.result().isPresent()) return DataResult.success(Either.right(asRight.result().get()));
            return DataResult.error(() -> "Neither side fits: " + asLeft.errorMessage().orElse("") + "; " + asRight.errorMessage().orElse(""));
        });
    }
}
