/*
 * Makes SigningInfo, a validator address paired with its signing info, serializable by
 * kotlinx.serialization along two paths chosen per call. Protobuf mapper encoders and decoders go
 * through SigningInfoMapper and carry the message as bytes. Every other format uses the generated
 * serializer kept by KeepGeneratedSerializer.
 */
package cosmos.slashing.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * SigningInfo stores validator signing info of corresponding address.
 */
@KeepGeneratedSerializer
@Serializable(with = SigningInfo.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.SigningInfo")
data class SigningInfo(
    /**
     * address is the validator address.
     */
    @ProtobufIndex(1)
    val address: String,

    /**
     * validator_signing_info represents the signing info of this validator.
     */
    @ProtobufIndex(2)
    val validatorSigningInfo: ValidatorSigningInfo,
) {

    object KotlinxSerializer : KSerializer<SigningInfo> {

        /**
         * Comes from generatedSerializer() because SigningInfo.serializer() returns this object,
         * so delegating to that would loop.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SigningInfo) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(
                    SigningInfoMapper.serialize(value)
                )
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SigningInfo {
            // Expects the whole message as one byte array, matching what serialize writes on the
            // mapper path.
            if (decoder is ProtobufMapperDecoder) {
                return SigningInfoMapper.deserialize(
                    decoder.decodeByteArray()
                )
            } else {
                // Non-mapper decoders read the fields through the generated descriptor shared
                // above.
                return delegator.deserialize(decoder)
            }
        }

    }

}
