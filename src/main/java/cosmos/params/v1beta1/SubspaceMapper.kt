/*
 * Converts between the Kotlin Subspace value and the generated protobuf QueryOuterClass.Subspace
 * message, copying the subspace string and the keys list field by field in each direction.
 */
package cosmos.params.v1beta1

import com.google.protobuf.Descriptors.Descriptor
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SubspaceMapper : ProtobufTypeMapper<Subspace, QueryOuterClass.Subspace> {

    override val descriptor: Descriptor = QueryOuterClass.Subspace.getDescriptor()
    override val parser: Parser<QueryOuterClass.Subspace> = QueryOuterClass.Subspace.parser()

    override fun convert(obj: QueryOuterClass.Subspace): Subspace {
        return Subspace(
            subspace = obj.subspace,
            keys = obj.keysList.map { obj -> obj },
        )
    }

    override fun convert(obj: Subspace): QueryOuterClass.Subspace {
        return QueryOuterClass.Subspace.newBuilder().apply {
            subspace = obj.subspace
            addAllKeys(obj.keys.map { obj -> obj })
        }.build()
    }

}
