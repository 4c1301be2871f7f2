/*
 * Declares the request for the signing info of one consensus address string. Its serializer sends
 * protobuf-mapper encoders and decoders through QuerySigningInfoRequestMapper, while all other
 * formats use the plugin-generated serializer.
 */
package cosmos.slashing.v1beta1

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
 * QuerySigningInfoRequest is the request type for the Query/SigningInfo RPC
 * method
 */
@KeepGeneratedSerializer
@Serializable(with = QuerySigningInfoRequest.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.QuerySigningInfoRequest")
public data class QuerySigningInfoRequest(
  /**
   * cons_address is the address to query signing info of
   */
  @ProtobufIndex(index = 1)
  public val consAddress: String,
) {


  public object KotlinxSerializer : KSerializer<QuerySigningInfoRequest> {
    /**
     * The serialization plugin builds this because of KeepGeneratedSerializer. It supplies the
     * descriptor below and handles non-mapper formats field by field, consAddress included.
     */
    private val delegator: KSerializer<QuerySigningInfoRequest> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QuerySigningInfoRequest) {
      // The mapper encoder takes the whole request as one value rather than through per-field
      // calls, so consAddress reaches it only through the mapper's output.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QuerySigningInfoRequestMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): QuerySigningInfoRequest = if (decoder is ProtobufMapperDecoder) {
      QuerySigningInfoRequestMapper.deserialize(decoder.decodeByteArray())
    } else {
      delegator.deserialize(decoder)
    }
  }
}
