/*
 * Declares the field-less bank params request and a kotlinx serializer that picks one of two paths
 * on every call. With a ProtobufMapperEncoder or ProtobufMapperDecoder the value travels as
 * protobuf bytes through QueryParamsRequestMapper. With any other format the work goes to the
 * plugin-generated serializer.
 */
package cosmos.bank.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@kotlinx.serialization.Serializable(with = QueryParamsRequest.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QueryParamsRequest")
public class QueryParamsRequest {

  public object KotlinxSerializer : KSerializer<QueryParamsRequest> {
    private val delegator: KSerializer<QueryParamsRequest> = generatedSerializer()

    /**
     * The descriptor is taken from the generated serializer, so both paths report the same shape.
     */
    public override val descriptor: SerialDescriptor = delegator.descriptor

    public override fun serialize(encoder: Encoder, `value`: QueryParamsRequest) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryParamsRequestMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    public override fun deserialize(decoder: Decoder): QueryParamsRequest =
        if (decoder is ProtobufMapperDecoder) {
          // The protobuf path reads the whole message as one byte array and lets the mapper parse
          // it.
          QueryParamsRequestMapper.deserialize(decoder.decodeByteArray())
        } else {
          delegator.deserialize(decoder)
        }
  }
}
