/*
 * Maps StringEvent to and from Abci.StringEvent, copying the type string directly and converting
 * each attribute through AttributeMapper.
 */
package cosmos.base.abci.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object StringEventMapper : ProtobufTypeMapper<StringEvent, Abci.StringEvent> {

	override val descriptor: Descriptors.Descriptor = Abci.StringEvent.getDescriptor()

	override val parser: Parser<Abci.StringEvent> = Abci.StringEvent.parser()

	/**
	 * Attribute order is kept because map walks the protobuf list in order, and an empty list
	 * gives an empty list.
	 */
	override fun convert(obj: Abci.StringEvent): StringEvent {
		return (StringEvent(
			obj.type,
			obj.attributesList.map { AttributeMapper.convert(it) },

		))
	}

	override fun convert(obj: StringEvent): Abci.StringEvent {
		return (Abci.StringEvent.newBuilder().apply{
			setType(obj.type)
			addAllAttributes(obj.attributes.map {AttributeMapper.convert(it)})

		}).build()
	}

}
