/*
 * Converts in both directions between the Kotlin App and the protobuf-generated Types.App message.
 * App's serializer calls the inherited serialize and deserialize members, which are set up with
 * the descriptor and parser below.
 */
package pelveza.version

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object AppMapper : ProtobufTypeMapper<App, Types.App> {

    override val descriptor: Descriptors.Descriptor = Types.App.getDescriptor()
    override val parser: Parser<Types.App> = Types.App.parser()

    override fun convert(obj: Types.App): App = App(
        obj.protocol.asKotlinType,
        obj.software,
    )

    override fun convert(obj: App): Types.App {
        val builder = Types.App.newBuilder()

        // asJavaType turns the unsigned protocol into the type the builder setter takes, and
        // asKotlinType reverses that when reading.
        builder.setProtocol(obj.protocol.asJavaType)
        builder.setSoftware(obj.software)

        return builder.build()
    }
}
