/*
 * Holds the block height and page request for a validator-set query and picks its encoding by
 * format. Protobuf mapper encoders and decoders go through GetValidatorSetByHeightRequestMapper.
 * Any other kotlinx format falls back to the plugin-generated serializer kept alongside the custom
 * one. Both paths share one SerialDescriptor, so they report the same structure.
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
 * GetValidatorSetByHeightRequest is the request type for the Query/GetValidatorSetByHeight RPC
 * method.
 */
@KeepGeneratedSerializer
@Serializable(with = GetValidatorSetByHeightRequest.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.GetValidatorSetByHeightRequest")
public data class GetValidatorSetByHeightRequest(
  @ProtobufIndex(index = 1)
  public val height: kotlin.Long,
  @ProtobufIndex(index = 2)
  public val pagination: PageRequest,
) {
  public object KotlinxSerializer : KSerializer<GetValidatorSetByHeightRequest> {
    private val delegator: KSerializer<GetValidatorSetByHeightRequest> =
        generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: GetValidatorSetByHeightRequest) {
      if (encoder is ProtobufMapperEncoder) {
        // The mapper's serialized form of the whole message is written as one value instead of
        // field-by-field output.
        encoder.encodeValue(GetValidatorSetByHeightRequestMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): GetValidatorSetByHeightRequest {
      if (decoder is ProtobufMapperDecoder) {
        // The mapper parses the complete message from a single byte array, and the cast narrows
        // its result to this class.
        return GetValidatorSetByHeightRequestMapper.deserialize(decoder.decodeByteArray()) as
            GetValidatorSetByHeightRequest
      } else {
        return delegator.deserialize(decoder)
      }
    }
  }
}
