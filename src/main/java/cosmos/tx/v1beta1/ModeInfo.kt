/*
 * Models ModeInfo as a choice between a single sign mode and a multisig entry made of a bit array
 * plus nested ModeInfo values. Each of the three data classes carries a custom KotlinxSerializer.
 * Protobuf-mapper encoders and decoders go to the matching ModeInfoMapper object, and every other
 * format goes to the plugin-generated serializer.
 */
package cosmos.tx.v1beta1

import cosmos.crypto.multisig.v1beta1.CompactBitArray
import cosmos.tx.signing.v1beta1.SignMode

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

@KeepGeneratedSerializer
@Serializable(with = ModeInfo.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.ModeInfo")
public data class ModeInfo(
    val sum: SumOneOf,
) {
    /**
     * Represents the protobuf oneof, where exactly one wrapper is present. The ProtobufIndex on
     * each wrapper's value gives that branch's field number: 1 for Single, 2 for Multi.
     */
    @Serializable
    public sealed interface SumOneOf {
        @Serializable
        @JvmInline
        public value class Multi(
            @ProtobufIndex(2)
            public val value: ModeInfo.Multi,
        ) : SumOneOf

        @Serializable
        @JvmInline
        public value class Single(
            @ProtobufIndex(1)
            public val value: ModeInfo.Single,
        ) : SumOneOf
    }

    /**
     * A leaf case holding only the SignMode at field 1.
     */
    @KeepGeneratedSerializer
    @Serializable(with = Single.KotlinxSerializer::class)
    @SerialName("cosmos.tx.v1beta1.ModeInfo.Single")
    public data class Single(
        @ProtobufIndex(1)
        public val mode: SignMode,
    ) {
        /**
         * Same dispatch as the outer ModeInfo serializer, but it goes through
         * ModeInfoMapper.SingleMapper.
         */
        public object KotlinxSerializer : KSerializer<Single> {
            private val delegator = generatedSerializer()

            /**
             * Reusing the generated descriptor gives the format the same serial shape on both
             * paths.
             */
            override val descriptor: SerialDescriptor = delegator.descriptor

            /**
             * A mapper encoder gets the whole message converted by the mapper in one step and
             * written as a single value. Any other encoder walks the fields through the generated
             * serializer.
             */
            override fun serialize(encoder: Encoder, value: Single) {
                if (encoder is ProtobufMapperEncoder) {
                    val mapper = ModeInfoMapper.SingleMapper
                    encoder.encodeValue(mapper.serialize(value))
                } else {
                    delegator.serialize(encoder, value)
                }
            }

            /**
             * The mapper path expects the entire message as one byte array, mirroring serialize,
             * and lets the mapper parse it.
             */
            override fun deserialize(decoder: Decoder): Single {
                return if (decoder is ProtobufMapperDecoder) {
                    val mapper = ModeInfoMapper.SingleMapper
                    mapper.deserialize(decoder.decodeByteArray())
                } else {
                    delegator.deserialize(decoder)
                }
            }
        }
    }

    /**
     * Recursive: modeInfos holds full ModeInfo values, so each element may itself be Multi and
     * nest further. bitarray sits at field 1 and the list at field 2.
     */
    @KeepGeneratedSerializer
    @Serializable(with = Multi.KotlinxSerializer::class)
    @SerialName("cosmos.tx.v1beta1.ModeInfo.Multi")
    public data class Multi(
        @ProtobufIndex(1)
        public val bitarray: CompactBitArray,
        @ProtobufIndex(2)
        public val modeInfos: kotlin.collections.List<ModeInfo>,
    ) {
        /**
         * Same dispatch pattern, routed to ModeInfoMapper.MultiMapper.
         */
        public object KotlinxSerializer : KSerializer<Multi> {
            private val delegator = generatedSerializer()

            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: Multi) {
                if (encoder is ProtobufMapperEncoder) {
                    val mapper = ModeInfoMapper.MultiMapper
                    encoder.encodeValue(mapper.serialize(value))
                } else {
                    delegator.serialize(encoder, value)
                }
            }

            override fun deserialize(decoder: Decoder): Multi {
                return if (decoder is ProtobufMapperDecoder) {
                    val mapper = ModeInfoMapper.MultiMapper
                    mapper.deserialize(decoder.decodeByteArray())
                } else {
                    delegator.deserialize(decoder)
                }
            }
        }
    }

    /**
     * Top-level serializer, dispatching to ModeInfoMapper itself. Nested Single and Multi values
     * are reached through the mapper on the mapper path, and through their own serializers
     * otherwise.
     */
    public object KotlinxSerializer : KSerializer<ModeInfo> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * On the mapper path the whole oneof, including any nested Multi tree, is converted by
         * ModeInfoMapper at once.
         */
        override fun serialize(encoder: Encoder, value: ModeInfo) {
            if (encoder is ProtobufMapperEncoder) {
                val mapper = ModeInfoMapper
                encoder.encodeValue(mapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * The byte array read here must be what ModeInfoMapper.serialize produced for the same
         * message type, or the mapper cannot parse it.
         */
        override fun deserialize(decoder: Decoder): ModeInfo {
            return if (decoder is ProtobufMapperDecoder) {
                val mapper = ModeInfoMapper
                mapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
