/*
 * Holds the bank params returned by the params query, together with a kotlinx serializer that
 * switches path by format. Protobuf mapper encoders and decoders go through
 * QueryParamsResponseMapper, which also converts the nested Params. Other formats use the
 * generated serializer, so field names follow the data class.
 */
package cosmos.bank.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@kotlinx.serialization.Serializable(with = QueryParamsResponse.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QueryParamsResponse")
public data class QueryParamsResponse(
  @ProtobufIndex(index = 1)
  public val params: Params,
) {

  public object KotlinxSerializer : KSerializer<QueryParamsResponse> {
    private val delegator: KSerializer<QueryParamsResponse> = generatedSerializer()

    public override val descriptor: SerialDescriptor = delegator.descriptor

    public override fun serialize(encoder: Encoder, `value`: QueryParamsResponse) {
      // The type check runs on each call, so the same value can be written in protobuf or any
      // other format.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryParamsResponseMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    public override fun deserialize(decoder: Decoder): QueryParamsResponse =
        if (decoder is ProtobufMapperDecoder) {
          // The whole message arrives as one byte array and is parsed by the mapper, not read
          // field by field.
          QueryParamsResponseMapper.deserialize(decoder.decodeByteArray())
        } else {
          delegator.deserialize(decoder)
        }
  }
}
