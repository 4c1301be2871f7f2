/*
 * Converts between the Kotlin ResponseListSnapshots and the protobuf Types.ResponseListSnapshots
 * in both directions, handing each snapshot to SnapshotMapper and keeping the list order.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ResponseListSnapshotsMapper : ProtobufTypeMapper<ResponseListSnapshots, Types.ResponseListSnapshots> {

    /**
     * The descriptor and parser identify the protobuf message type that this mapper reads and
     * writes.
     */
    override val descriptor: Descriptors.Descriptor = Types.ResponseListSnapshots.getDescriptor()
    override val parser: Parser<Types.ResponseListSnapshots> = Types.ResponseListSnapshots.parser()

    override fun convert(obj: Types.ResponseListSnapshots): ResponseListSnapshots {
        // An empty protobuf list yields an empty Kotlin list.
        return ResponseListSnapshots(obj.snapshotsList.map {
            SnapshotMapper.convert(it)
        })
    }

    override fun convert(obj: ResponseListSnapshots): Types.ResponseListSnapshots {
        return Types
                .ResponseListSnapshots
                .newBuilder()
                .also { builder ->
                    builder.addAllSnapshots(obj.snapshots.map { SnapshotMapper.convert(it) })
                }
                .build()
    }

}
