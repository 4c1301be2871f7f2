/*
 * Maps between the Kotlin RequestListSnapshots and its protobuf message. Neither side carries
 * fields, so each direction just creates a fresh empty instance.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

@Suppress("unused")
object RequestListSnapshotsMapper :
    ProtobufTypeMapper<RequestListSnapshots, Types.RequestListSnapshots> {

    override val descriptor: Descriptors.Descriptor = Types.RequestListSnapshots.getDescriptor()
    override val parser: Parser<Types.RequestListSnapshots> = Types.RequestListSnapshots.parser()

    override fun convert(obj: Types.RequestListSnapshots): RequestListSnapshots = RequestListSnapshots()

    /**
     * Nothing is set on the builder, so build() returns a message that holds only defaults.
     */
    override fun convert(obj: RequestListSnapshots): Types.RequestListSnapshots {
        val builder = Types.RequestListSnapshots.newBuilder()

        return builder.build()
    }
}
