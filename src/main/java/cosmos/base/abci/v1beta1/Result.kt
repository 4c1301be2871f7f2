/*
 * Kotlin model of a protobuf Result carrying bytes, a log string, events and message responses as
 * Any. Its serializer sends protobuf mapper codecs through ResultMapper as one value and hands any
 * other format to the generated serializer.
 */
package cosmos.base.abci.v1beta1

import google.protobuf.Any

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

import pelveza.abci.Event

/**
 * As a data class with a ByteArray property, equals and hashCode compare data by array reference,
 * not by content.
 */
@KeepGeneratedSerializer
@Serializable(with = Result.KotlinxSerializer::class)
@SerialName("cosmos.base.abci.v1beta1.Result")
public data class Result(
  @Deprecated(message = "")
  @ProtobufIndex(1) public val `data`: ByteArray,
  @ProtobufIndex(2) public val log: String,
  @ProtobufIndex(3) public val events: List<Event>,
  @ProtobufIndex(4) public val msgResponses: List<Any>,
) {

  public object KotlinxSerializer : KSerializer<Result> {

    /**
     * KeepGeneratedSerializer keeps this plugin serializer reachable; serializer() would return
     * this object instead and recurse.
     */
    private val delegator = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: Result) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(ResultMapper.serialize(value))
        return
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): Result {
      if (decoder is ProtobufMapperDecoder) return ResultMapper.deserialize(decoder.decodeByteArray())

      return delegator.deserialize(decoder)
    }
  }
}
