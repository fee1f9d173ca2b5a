CREATE TABLE IF NOT EXISTS shoppinglist (
    ID INTEGER PRIMARY KEY AUTOINCREMENT,
    itemname TEXT,
    itemid TEXT,
    aisleno NUMERIC,
    distance TEXT,
    marketname TEXT,
    marked INTEGER DEFAULT 0,
    itemimage TEXT,
    itemimagefull TEXT,
    marketID TEXT,
    marketAddress TEXT,
    marketLogo TEXT
);
