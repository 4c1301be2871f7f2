/*
 * Carries a block height, the validators listed for it and a PageResponse, and chooses its
 * encoding by format. Protobuf mapper encoders and decoders route through
 * GetValidatorSetByHeightResponseMapper. Other kotlinx formats use the generated serializer. Both
 * paths report one shared descriptor.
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

/**
 * GetValidatorSetByHeightResponse is the response type for the Query/GetValidatorSetByHeight RPC
 * method.
 */
@KeepGeneratedSerializer
@Serializable(with = GetValidatorSetByHeightResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.GetValidatorSetByHeightResponse")
public data class GetValidatorSetByHeightResponse(
  @ProtobufIndex(index = 1)
  public val blockHeight: kotlin.Long,
  @ProtobufIndex(index = 2)
  public val validators: List<Validator>,
  @ProtobufIndex(index = 3)
  public val pagination: PageResponse,
) {
  public object KotlinxSerializer : KSerializer<GetValidatorSetByHeightResponse> {
    private val delegator: KSerializer<GetValidatorSetByHeightResponse> =
        generatedSerializer()

    /**
     * The generated descriptor lists blockHeight, validators and pagination, even when the bytes
     * themselves come from the mapper.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: GetValidatorSetByHeightResponse) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(GetValidatorSetByHeightResponseMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): GetValidatorSetByHeightResponse {
      if (decoder is ProtobufMapperDecoder) {
        // The decoder yields the complete message as a byte array for the mapper to parse, and the
        // cast narrows the result to this class.
        return GetValidatorSetByHeightResponseMapper.deserialize(decoder.decodeByteArray()) as
            GetValidatorSetByHeightResponse
      } else {
        return delegator.deserialize(decoder)
      }
    }
  }
}
