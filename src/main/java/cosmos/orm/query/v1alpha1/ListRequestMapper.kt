/*
 * Converts ORM list queries in both directions between the Kotlin ListRequest model and the
 * generated protobuf QueryOuterClass.ListRequest. The outer mapper copies name, index and
 * pagination itself and passes the query oneof to the nested PrefixMapper or RangeMapper. Those
 * mappers convert each index value through IndexValueMapper. The objects hold only descriptors and
 * parsers, so calls share no state.
 */
package cosmos.orm.query.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageRequestMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ListRequestMapper : ProtobufTypeMapper<ListRequest, QueryOuterClass.ListRequest> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.ListRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.ListRequest> = QueryOuterClass.ListRequest.parser()

    object RangeMapper : ProtobufTypeMapper<ListRequest.Range, QueryOuterClass.ListRequest.Range> {
        override val parser: com.google.protobuf.Parser<QueryOuterClass.ListRequest.Range> =
            QueryOuterClass.ListRequest.Range.parser()

        override val descriptor: com.google.protobuf.Descriptors.Descriptor =
            QueryOuterClass.ListRequest.Range.getDescriptor()

        // Start and end are converted element by element in their original order. A range with two
        // start values and one end value comes back with two and one.
        override fun convert(obj: QueryOuterClass.ListRequest.Range): ListRequest.Range {
            return ListRequest.Range(
                obj.startList.map { IndexValueMapper.convert(it) },
                obj.endList.map { IndexValueMapper.convert(it) }
            )
        }

        override fun convert(obj: ListRequest.Range): QueryOuterClass.ListRequest.Range {
            return QueryOuterClass.ListRequest.Range.newBuilder()
                .apply {
                    addAllStart(obj.start.map { v -> IndexValueMapper.convert(v) })
                    addAllEnd(obj.end.map { v -> IndexValueMapper.convert(v) })
                }
                .build()
        }
    }

    object PrefixMapper : ProtobufTypeMapper<ListRequest.Prefix, QueryOuterClass.ListRequest.Prefix> {
        override val descriptor: Descriptors.Descriptor =
            QueryOuterClass.ListRequest.Prefix.getDescriptor()
        override val parser: Parser<QueryOuterClass.ListRequest.Prefix> =
            QueryOuterClass.ListRequest.Prefix.parser()

        override fun convert(obj: QueryOuterClass.ListRequest.Prefix): ListRequest.Prefix {
            return ListRequest.Prefix(
                obj.valuesList.map { IndexValueMapper.convert(it) }
            )
        }

        /**
         * Values keep their order, which matters because a prefix matches the leading index
         * columns in sequence.
         */
        override fun convert(obj: ListRequest.Prefix): QueryOuterClass.ListRequest.Prefix {
            return QueryOuterClass.ListRequest.Prefix.newBuilder()
                .addAllValues(obj.values.map { v -> IndexValueMapper.convert(v) })
                .build()
        }
    }

    /**
     * Each branch is wrapped in a lambda, so only the branch for the set oneof case runs. If no
     * query is set, the case number is 0, which has no key, and getValue throws
     * NoSuchElementException.
     */
    override fun convert(obj: QueryOuterClass.ListRequest): ListRequest {
        return ListRequest(
            obj.messageName,
            obj.index,
            PageRequestMapper.convert(obj.pagination),
            // Keyed by oneof field number: 3 = prefix, 4 = range
            mapOf(
                3 to { ListRequest.QueryOneOf.Prefix(PrefixMapper.convert(obj.prefix)) },
                4 to { ListRequest.QueryOneOf.Range(RangeMapper.convert(obj.range)) },
            ).getValue(obj.queryCase.number)(),
        )
    }

    override fun convert(obj: ListRequest): QueryOuterClass.ListRequest {
        return QueryOuterClass.ListRequest.newBuilder()
            .apply {
                messageName = obj.messageName
                index = obj.index
                pagination = PageRequestMapper.convert(obj.pagination)
                // Assigning prefix or range on the builder selects that oneof case. A query of any
                // other type leaves the oneof unset.
                obj.query.let {
                    if (it is ListRequest.QueryOneOf.Prefix) prefix = PrefixMapper.convert(it.value)
                    else if (it is ListRequest.QueryOneOf.Range) range = RangeMapper.convert(it.value)
                }
            }
            .build()
    }
}
