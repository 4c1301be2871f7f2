/*
 * Defines the response to the latest validator set query: a block height, a list of validators and
 * pagination info, each tagged with its protobuf field index. The custom kotlinx serializer
 * chooses its path at runtime from the encoder or decoder type. A protobuf mapper format exchanges
 * the whole message as one byte array, which GetLatestValidatorSetResponseMapper produces or
 * parses. Any other format falls back to the plugin-generated serializer, which
 * @KeepGeneratedSerializer keeps available.
 */
package cosmos.base.pelveza.v1beta1

import cosmos.base.query.v1beta1.PageResponse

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
@Serializable(GetLatestValidatorSetResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.GetLatestValidatorSetResponse")
public data class GetLatestValidatorSetResponse(
    /** @suppress */
    @ProtobufIndex(1)
    public val blockHeight: Long,
    /** @suppress */
    @ProtobufIndex(2)
    public val validators: List<Validator>,
    /** @suppress */
    @ProtobufIndex(3)
    public val pagination: PageResponse,
) {
    // Protobuf mapper encoders get the protobuf bytes; other formats go to the delegator
    internal object KotlinxSerializer : KSerializer<GetLatestValidatorSetResponse> {
        /**
         * This is the plugin-generated field-by-field serializer. It handles every encoder and
         * decoder that is not a protobuf mapper.
         */
        private val delegator = generatedSerializer()

        /**
         * On the protobuf path the object is written as a single byte-array value, not field by
         * field.
         */
        override fun serialize(encoder: Encoder, value: GetLatestValidatorSetResponse) = when (encoder) {
            is ProtobufMapperEncoder -> encoder.encodeValue(GetLatestValidatorSetResponseMapper.serialize(value))
            else -> delegator.serialize(encoder, value)
        }

        /**
         * The protobuf path reads one byte array and parses it as a complete message, so the input
         * must hold bytes in the form that serialize writes.
         */
        override fun deserialize(decoder: Decoder): GetLatestValidatorSetResponse = when (decoder) {
            is ProtobufMapperDecoder -> GetLatestValidatorSetResponseMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }

        /**
         * Both paths report the generated serializer's descriptor, including the protobuf byte
         * path.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor
    }
}
