/*
 * Describes the commands for one service: its RPC command options and a map of named sub-commands,
 * each of which is itself a ServiceCommandDescriptor, so descriptors nest into a tree. Encoding
 * goes by format: protobuf mapper encoders and decoders use ServiceCommandDescriptorMapper, and
 * other formats use the generated serializer.
 */
package cosmos.autocli.v1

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
@Serializable(with = ServiceCommandDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.autocli.v1.ServiceCommandDescriptor")
data class ServiceCommandDescriptor(
    @ProtobufIndex(1)
    val service: String,
    @ProtobufIndex(2)
    val rpcCommandOptions: List<RpcCommandOptions>,
    @ProtobufIndex(3)
    val subCommands: Map<String, ServiceCommandDescriptor>,
) {

    /**
     * Because subCommands holds this same type, the generated path comes back through this
     * serializer for each nested descriptor and stops where a map is empty.
     */
    object KotlinxSerializer : KSerializer<ServiceCommandDescriptor> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ServiceCommandDescriptor) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ServiceCommandDescriptorMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ServiceCommandDescriptor {
            // The mapper decoder returns the whole tree as one byte array for the mapper to parse.
            if (decoder is ProtobufMapperDecoder) {
                return ServiceCommandDescriptorMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
