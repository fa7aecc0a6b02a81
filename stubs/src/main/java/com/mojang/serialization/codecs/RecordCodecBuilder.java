// Stand-in for the host: DataFixerUpper's RecordCodecBuilder, over Gson's JSON objects, at the arities used.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function16;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function9;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;
    private final List<RecordCodecBuilder<O, ?>> fields;
    private final Function<Object[], O> constructor;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this(field, getter, null, null);
    }

    private RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter, List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        this.field = field;
        this.getter = getter;
        this.fields = fields;
        this.constructor = constructor;
    }

    private DataResult<JsonObject> writeField(O value, JsonObject into) {
        return field.write(getter.apply(value), into);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return Codec.of(value -> {
            JsonObject json = new JsonObject();
            for (RecordCodecBuilder<O, ?> f : record.fields) {
                DataResult<JsonObject> written = f.writeField(value, json);
                // Encoding stops at the first field that fails, with no partial object;
                // DataFixerUpper's record codec carries on through the remaining fields.
                if (written.result().isEmpty()) return DataResult.error(() -> written.errorMessage().orElse(""));
            }
            return DataResult.success((JsonElement) json);
        }, json -> {
            if (!json.isJsonObject()) return DataResult.error(() -> "Not a JSON object: " + json);
            Object[] values = new Object[record.fields.size()];
            for (int i = 0; i < values.length; i++) {
                DataResult<?> read = record.fields.get(i).field.read(json.getAsJsonObject());
                // Decoding also stops at the first failing field and reports only its message,
                // where DataFixerUpper's combines the errors of every failing field.
                if (read.result().isEmpty()) return DataResult.error(() -> read.errorMessage().orElse(""));
                values[i] = read.result().get();
            }
            return DataResult.success(record.constructor.apply(values));
        });
    }

    /**
     * Groups exist only for 1, 2, 3, 4, 9 and 16 fields; DataFixerUpper's Instance offers every
     * count from 1 to 16, so a record of another size does not compile against this stub.
     */
    public static final class Instance<O> {
        abstract class Fields {
            private final List<RecordCodecBuilder<O, ?>> fields;

            Fields(List<RecordCodecBuilder<O, ?>> fields) {
                this.fields = fields;
            }

            RecordCodecBuilder<O, O> build(Function<Object[], O> constructor) {
                return new RecordCodecBuilder<>(null, null, fields, constructor);
            }
        }

        public <T1> P1<T1> group(RecordCodecBuilder<O, T1> t1) {
            return new P1<>(List.of(t1));
        }

        public final class P1<T1> extends Fields {
            P1(List<RecordCodecBuilder<O, ?>> fields) {
                super(fields);
            }

            @SuppressWarnings("unchecked")
            public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> function) {
                return build(v -> function.apply((T1) v[0]));
            }
        }

        public <T1, T2> P2<T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new P2<>(List.of(t1, t2));
        }

        public final class P2<T1, T2> extends Fields {
            P2(List<RecordCodecBuilder<O, ?>> fields) {
                super(fields);
            }

            @SuppressWarnings("unchecked")
            public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> function) {
                return build(v -> function.apply((T1) v[0], (T2) v[1]));
            }
        }

        public <T1, T2, T3> P3<T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
            return new P3<>(List.of(t1, t2, t3));
        }

        public final class P3<T1, T2, T3> extends Fields {
            P3(List<RecordCodecBuilder<O, ?>> fields) {
                super(fields);
            }

            @SuppressWarnings("unchecked")
            public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> function) {
                return build(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2]));
            }
        }

        public <T1, T2, T3, T4> P4<T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
            return new P4<>(List.of(t1, t2, t3, t4));
        }

        public final class P4<T1, T2, T3, T4> extends Fields {
            P4(List<RecordCodecBuilder<O, ?>> fields) {
                super(fields);
            }

            @SuppressWarnings("unchecked")
            public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> function) {
                return build(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
            }
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8, T9> P9<T1, T2, T3, T4, T5, T6, T7, T8, T9> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8, RecordCodecBuilder<O, T9> t9) {
            return new P9<>(List.of(t1, t2, t3, t4, t5, t6, t7, t8, t9));
        }

        public final class P9<T1, T2, T3, T4, T5, T6, T7, T8, T9> extends Fields {
            P9(List<RecordCodecBuilder<O, ?>> fields) {
                super(fields);
            }

            @SuppressWarnings("unchecked")
            public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, O> function) {
                return build(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8]));
            }
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> P16<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8, RecordCodecBuilder<O, T9> t9, RecordCodecBuilder<O, T10> t10, RecordCodecBuilder<O, T11> t11, RecordCodecBuilder<O, T12> t12, RecordCodecBuilder<O, T13> t13, RecordCodecBuilder<O, T14> t14, RecordCodecBuilder<O, T15> t15, RecordCodecBuilder<O, T16> t16) {
            return new P16<>(List.of(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16));
        }

        public final class P16<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> extends Fields {
            P16(List<RecordCodecBuilder<O, ?>> fields) {
                super(fields);
            }

            @SuppressWarnings("unchecked")
            public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function16<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, O> function) {
                return build(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11], (T13) v[12], (T14) v[13], (T15) v[14], (T16) v[15]));
            }
        }
    }
}
