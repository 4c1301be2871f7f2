/*
 * Wraps the pagination settings of a latest-validator-set request in a single PageRequest field
 * and routes serialization by format. Mapper encoders and decoders exchange the whole message
 * through GetLatestValidatorSetRequestMapper. Other formats use the plugin-generated serializer,
 * whose descriptor is exposed unchanged.
 */
package cosmos.base.pelveza.v1beta1

import cosmos.base.query.v1beta1.PageRequest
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
 * pagination is non-nullable, so a PageRequest must always be built before this request can be
 * created.
 */
@KeepGeneratedSerializer
@Serializable(with = GetLatestValidatorSetRequest.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.GetLatestValidatorSetRequest")
data class GetLatestValidatorSetRequest(
    @ProtobufIndex(1)
    val pagination: PageRequest,
) {

    object KotlinxSerializer : KSerializer<GetLatestValidatorSetRequest> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetLatestValidatorSetRequest) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GetLatestValidatorSetRequestMapper.serialize(value))
                return
            }
            // The generated serializer writes pagination through PageRequest.KotlinxSerializer.
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GetLatestValidatorSetRequest {
            if (decoder is ProtobufMapperDecoder) {
                return GetLatestValidatorSetRequestMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
