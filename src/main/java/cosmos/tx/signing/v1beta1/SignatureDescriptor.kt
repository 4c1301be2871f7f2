/*
 * Defines a signature descriptor made of a public key packed as a protobuf Any, signature data and
 * a sequence number. The nested Data type holds a oneof: either a single signature or a multi
 * entry whose signatures are further Data values, so nesting can go to any depth. Each type has
 * its own KSerializer. When the encoder or decoder is the protobuf mapper, the serializer passes
 * the whole value to the matching SignatureDescriptorMapper entry; for any other format it
 * delegates to the plugin-generated serializer. Field numbers come from the ProtobufIndex
 * annotations.
 */
package cosmos.tx.signing.v1beta1

import cosmos.crypto.multisig.v1beta1.CompactBitArray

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
 * Field numbers 1 to 3 follow declaration order. The sequence is a ULong, so values above
 * Long.MAX_VALUE still fit.
 */
@KeepGeneratedSerializer
@Serializable(with = SignatureDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.tx.signing.v1beta1.SignatureDescriptor")
public data class SignatureDescriptor(
    @ProtobufIndex(index = 1)
    public val publicKey: Any,
    @ProtobufIndex(index = 2)
    public val data: Data,
    @ProtobufIndex(index = 3)
    public val sequence: ULong,
) {
    @KeepGeneratedSerializer
    @Serializable(with = Data.KotlinxSerializer::class)
    @SerialName("cosmos.tx.signing.v1beta1.SignatureDescriptor.Data")
    public data class Data(
        public val sum: SumOneOf,
    ) {
        // Protobuf oneof "sum": either a single signature or a multisig
        @Serializable
        public sealed interface SumOneOf {
            /**
             * The ProtobufIndex on the wrapped value gives the oneof field number. Wrapping in
             * Single uses field 1 and wrapping in Multi uses field 2, so the chosen wrapper
             * decides which field is written.
             */
            @Serializable
            @JvmInline
            public value class Single(
                @ProtobufIndex(index = 1)
                public val value: Data.Single,
            ) : SumOneOf

            @Serializable
            @JvmInline
            public value class Multi(
                @ProtobufIndex(index = 2)
                public val value: Data.Multi,
            ) : SumOneOf
        }

        /**
         * The signature is a ByteArray, so the data-class equals and hashCode compare the array
         * reference. Two Singles holding equal bytes in different arrays are therefore not equal.
         */
        @KeepGeneratedSerializer
        @Serializable(with = Single.KotlinxSerializer::class)
        @SerialName("cosmos.tx.signing.v1beta1.SignatureDescriptor.Data.Single")
        public data class Single(
            @ProtobufIndex(index = 1)
            public val mode: SignMode,
            @ProtobufIndex(index = 2)
            public val signature: ByteArray,
        ) {
            /**
             * This follows the same routing as the Multi, Data and SignatureDescriptor serializers
             * below; only the mapper entry differs.
             */
            public object KotlinxSerializer : KSerializer<Single> {
                private val delegator: KSerializer<Single> = generatedSerializer()

                /**
                 * Reusing the generated descriptor means formats that walk the schema see the
                 * plain field layout.
                 */
                override val descriptor: SerialDescriptor = delegator.descriptor

                override fun serialize(encoder: Encoder, value: Single) {
                    if (encoder is ProtobufMapperEncoder) {
                        // The mapper turns the whole Single into one value for the encoder, so the
                        // generated per-field path is skipped.
                        encoder.encodeValue(SignatureDescriptorMapper.DataMapper.SingleMapper.serialize(value))
                        // Returning here stops the generated serializer from writing the same
                        // value a second time.
                        return
                    }
                    delegator.serialize(encoder, value)
                }

                override fun deserialize(decoder: Decoder): Single {
                    if (decoder is ProtobufMapperDecoder) {
                        // The mapper decoder delivers the message as one byte array, which the
                        // mapper parses back into a Single.
                        return SignatureDescriptorMapper.DataMapper.SingleMapper.deserialize(decoder.decodeByteArray())
                    }
                    return delegator.deserialize(decoder)
                }
            }
        }

        /**
         * The signatures list holds Data values, so each entry can itself be a Single or another
         * Multi.
         */
        @KeepGeneratedSerializer
        @Serializable(with = Multi.KotlinxSerializer::class)
        @SerialName("cosmos.tx.signing.v1beta1.SignatureDescriptor.Data.Multi")
        public data class Multi(
            @ProtobufIndex(index = 1)
            public val bitarray: CompactBitArray,
            @ProtobufIndex(index = 2)
            public val signatures: List<Data>,
        ) {
            public object KotlinxSerializer : KSerializer<Multi> {
                /**
                 * Same delegation as in Single; the generated serializer handles bitarray and the
                 * signatures list through their own serializers.
                 */
                private val delegator: KSerializer<Multi> = generatedSerializer()

                override val descriptor: SerialDescriptor = delegator.descriptor

                override fun serialize(encoder: Encoder, value: Multi) {
                    if (encoder is ProtobufMapperEncoder) {
                        encoder.encodeValue(SignatureDescriptorMapper.DataMapper.MultiMapper.serialize(value))
                        return
                    }
                    delegator.serialize(encoder, value)
                }

                override fun deserialize(decoder: Decoder): Multi {
                    if (decoder is ProtobufMapperDecoder) {
                        return SignatureDescriptorMapper.DataMapper.MultiMapper.deserialize(decoder.decodeByteArray())
                    }
                    return delegator.deserialize(decoder)
                }
            }
        }

        /**
         * With the mapper, the oneof branch is resolved by DataMapper. With other formats, the
         * generated serializer encodes the sealed SumOneOf polymorphically.
         */
        public object KotlinxSerializer : KSerializer<Data> {
            private val delegator: KSerializer<Data> = generatedSerializer()

            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: Data) {
                if (encoder is ProtobufMapperEncoder) {
                    encoder.encodeValue(SignatureDescriptorMapper.DataMapper.serialize(value))
                    return
                }
                delegator.serialize(encoder, value)
            }

            override fun deserialize(decoder: Decoder): Data {
                if (decoder is ProtobufMapperDecoder) {
                    return SignatureDescriptorMapper.DataMapper.deserialize(decoder.decodeByteArray())
                }
                return delegator.deserialize(decoder)
            }
        }
    }

    /**
     * The outer serializer routes the same way, so the mapper receives the full descriptor,
     * including its nested data.
     */
    public object KotlinxSerializer : KSerializer<SignatureDescriptor> {
        private val delegator: KSerializer<SignatureDescriptor> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SignatureDescriptor) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SignatureDescriptorMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): SignatureDescriptor {
            if (decoder is ProtobufMapperDecoder) {
                return SignatureDescriptorMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
