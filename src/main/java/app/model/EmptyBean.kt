package app.model

//空实体
class EmptyBean
