/*
 * Defines the Kotlin form of the transaction-event query request and picks how it is serialized.
 * With a protobuf mapper encoder or decoder, the whole message goes to or from bytes through
 * GetTxsEventRequestMapper. Any other format falls back to the field-by-field serializer generated
 * for the class, and each ProtobufIndex ties a property to its wire field number.
 */
package cosmos.tx.v1beta1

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

@KeepGeneratedSerializer
@Serializable(with = GetTxsEventRequest.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.GetTxsEventRequest")
public data class GetTxsEventRequest(
    @ProtobufIndex(index = 1)
    public val events: List<String>,
    @ProtobufIndex(index = 2)
    @Deprecated("")
    public val pagination: PageRequest,
    @ProtobufIndex(index = 3)
    public val orderBy: OrderBy,
    @ProtobufIndex(index = 4)
    public val page: ULong,
    @ProtobufIndex(index = 5)
    public val limit: ULong,
) {
  public object KotlinxSerializer : KSerializer<GetTxsEventRequest>
  {
    /**
     * The generated serializer is kept by KeepGeneratedSerializer, and its descriptor is reused so
     * both paths describe the same fields.
     */
    private val delegator: KSerializer<GetTxsEventRequest> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: GetTxsEventRequest) {
      // Protobuf mapper encoders receive the message bytes directly
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(GetTxsEventRequestMapper.serialize(value))
        return
      }
      return generatedSerializer().serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): GetTxsEventRequest {
      // Mapper decoders hand over the raw message bytes, which the mapper parses and converts in
      // one step, while other decoders read the fields one by one.
      if (decoder is ProtobufMapperDecoder) {
        return GetTxsEventRequestMapper.deserialize(decoder.decodeByteArray())
      }
      return generatedSerializer().deserialize(decoder)
    }
  }
}
