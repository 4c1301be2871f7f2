/*
 * Defines a keyring record, made of a name, a public key packed as a protobuf Any, and one item
 * case picked through the ItemOneOf sealed interface. Each class carries its own KSerializer that
 * checks the format in use. A ProtobufMapperEncoder or ProtobufMapperDecoder gets the whole value
 * as bytes produced or parsed by the matching RecordMapper object. Any other encoder or decoder
 * falls back to the plugin-generated serializer. The descriptor always comes from the generated
 * serializer, so both paths report the same structure.
 */
package cosmos.crypto.keyring.v1

import cosmos.crypto.hd.v1.BIP44Params
import google.protobuf.Any
import kotlin.jvm.JvmInline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * name and pubKey take protobuf fields 1 and 2; item has no index of its own because its variants
 * carry fields 3 to 6, so a serialized Record holds exactly one of those four fields.
 */
@KeepGeneratedSerializer
@Serializable(with = Record.KotlinxSerializer::class)
@SerialName("cosmos.crypto.keyring.v1.Record")
data class Record(
    @ProtobufIndex(1) val name: String,
    @ProtobufIndex(2) val pubKey: Any,
    val item: ItemOneOf,
) {
    // Protobuf oneof: each variant wraps one of the record kinds below
    @Serializable
    sealed interface ItemOneOf {
        @Serializable
        @JvmInline value class Local(@ProtobufIndex(3) val value: Record.Local) : ItemOneOf
        @Serializable
        @JvmInline value class Ledger(@ProtobufIndex(4) val value: Record.Ledger) : ItemOneOf
        @Serializable
        @JvmInline value class Multi(@ProtobufIndex(5) val value: Record.Multi) : ItemOneOf
        @Serializable
        @JvmInline value class Offline(@ProtobufIndex(6) val value: Record.Offline) : ItemOneOf
    }

    /**
     * privKey is an Any, so the concrete private key type is known only from the type URL packed
     * inside it.
     */
    @KeepGeneratedSerializer
    @Serializable(with = Local.KotlinxSerializer::class)
    @SerialName("cosmos.crypto.keyring.v1.Record.Local")
    data class Local(
        @ProtobufIndex(1) val privKey: Any,
    ) {
        /**
         * Local, Ledger, Multi, Offline and Record all follow this same serializer pattern,
         * differing only in the mapper they call, so a change to the dispatch rule must be made in
         * all five.
         */
        object KotlinxSerializer : KSerializer<Local> {
            private val delegator = generatedSerializer()

            /**
             * Reusing the generated descriptor means the mapper path and the fallback path
             * describe the same fields.
             */
            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: Local) {
                // The mapper encoder takes one already-encoded value, so the mapper output is
                // written whole and the early return keeps the generated serializer from writing
                // the fields a second time.
                if (encoder is ProtobufMapperEncoder) {
                    encoder.encodeValue(RecordMapper.LocalMapper.serialize(value))
                    return
                }

                // Formats other than the protobuf mapper, such as JSON, are written field by field
                // through the generated code.
                delegator.serialize(encoder, value)
            }

            override fun deserialize(decoder: Decoder): Local {
                if (decoder is ProtobufMapperDecoder) {
                    // The whole message arrives as a single byte array that the mapper parses; the
                    // generated deserializer is not consulted on this path.
                    return RecordMapper.LocalMapper.deserialize(decoder.decodeByteArray())
                }

                return delegator.deserialize(decoder)
            }
        }
    }

    /**
     * path is a BIP44Params message in field 1, so a Ledger record stores a derivation path and no
     * key material.
     */
    @KeepGeneratedSerializer
    @Serializable(with = Ledger.KotlinxSerializer::class)
    @SerialName("cosmos.crypto.keyring.v1.Record.Ledger")
    data class Ledger(
        @ProtobufIndex(1) val path: BIP44Params,
    ) {
        object KotlinxSerializer : KSerializer<Ledger> {
            private val delegator = generatedSerializer()

            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: Ledger) {
                if (encoder is ProtobufMapperEncoder) {
                    encoder.encodeValue(RecordMapper.LedgerMapper.serialize(value))
                    return
                }

                delegator.serialize(encoder, value)
            }

            override fun deserialize(decoder: Decoder): Ledger {
                if (decoder is ProtobufMapperDecoder) {
                    return RecordMapper.LedgerMapper.deserialize(decoder.decodeByteArray())
                }

                return delegator.deserialize(decoder)
            }
        }
    }

    /**
     * Multi declares no fields, so the generated fallback writes an empty structure, and the
     * protobuf bytes come only from MultiMapper.
     */
    @KeepGeneratedSerializer
    @Serializable(with = Multi.KotlinxSerializer::class)
    @SerialName("cosmos.crypto.keyring.v1.Record.Multi")
    class Multi {
        object KotlinxSerializer : KSerializer<Multi> {
            private val delegator = generatedSerializer()

            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: Multi) {
                if (encoder is ProtobufMapperEncoder) {
                    encoder.encodeValue(RecordMapper.MultiMapper.serialize(value))
                    return
                }

                delegator.serialize(encoder, value)
            }

            override fun deserialize(decoder: Decoder): Multi {
                if (decoder is ProtobufMapperDecoder) {
                    return RecordMapper.MultiMapper.deserialize(decoder.decodeByteArray())
                }

                return delegator.deserialize(decoder)
            }
        }
    }

    /**
     * Offline is also field-less, and its encoding follows the same rule as Multi.
     */
    @KeepGeneratedSerializer
    @Serializable(with = Offline.KotlinxSerializer::class)
    @SerialName("cosmos.crypto.keyring.v1.Record.Offline")
    class Offline {
        object KotlinxSerializer : KSerializer<Offline> {
            private val delegator = generatedSerializer()

            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: Offline) {
                if (encoder is ProtobufMapperEncoder) {
                    encoder.encodeValue(RecordMapper.OfflineMapper.serialize(value))
                    return
                }

                delegator.serialize(encoder, value)
            }

            override fun deserialize(decoder: Decoder): Offline {
                if (decoder is ProtobufMapperDecoder) {
                    return RecordMapper.OfflineMapper.deserialize(decoder.decodeByteArray())
                }

                return delegator.deserialize(decoder)
            }
        }
    }

    /**
     * The whole Record, including whichever item case is set, goes to RecordMapper in one call
     * instead of through the nested serializers.
     */
    object KotlinxSerializer : KSerializer<Record> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Record) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RecordMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Record {
            if (decoder is ProtobufMapperDecoder) {
                // A decode failure raised inside RecordMapper is not caught here, so it reaches
                // the caller unchanged.
                return RecordMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
