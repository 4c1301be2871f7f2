/*
 * Links a delegator and validator address pair to their DelegatorStartingInfo. Protobuf mapper
 * encoders and decoders go through DelegatorStartingInfoRecordMapper. Other formats use the
 * generated serializer, which encodes startingInfo through DelegatorStartingInfo's own
 * KotlinxSerializer, so the nested value follows that class's routing.
 */
package cosmos.distribution.v1beta1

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
@Serializable(with = DelegatorStartingInfoRecord.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.DelegatorStartingInfoRecord")
data class DelegatorStartingInfoRecord(
    @ProtobufIndex(1) val delegatorAddress: String,
    @ProtobufIndex(2) val validatorAddress: String,
    @ProtobufIndex(3) val startingInfo: DelegatorStartingInfo,
) {

    object KotlinxSerializer : KSerializer<DelegatorStartingInfoRecord> {

        /**
         * Kept generated serializer; it handles the fallback path and provides the shared
         * descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DelegatorStartingInfoRecord) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DelegatorStartingInfoRecordMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DelegatorStartingInfoRecord {
            if (decoder is ProtobufMapperDecoder) {
                // DelegatorStartingInfoRecordMapper parses the bytes from decodeByteArray,
                // including the nested starting info, so the generated deserializer is skipped.
                return DelegatorStartingInfoRecordMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
